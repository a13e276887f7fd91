/*
 * Fills the update screen state once, at construction, with title, subtitle, message, button text
 * and target URL read from ConfigRepository. Later changes in the repository are not picked up.
 */
package com.elnorex.byos.ui.update

import com.elnorex.byos.data.ConfigRepository
import com.elnorex.byos.ui.common.BYViewModel
import javax.inject.Inject

internal class UpdateViewModel @Inject constructor(
    private val configRepository: ConfigRepository
) : BYViewModel<UpdateUIState>() {

    init {
        // copy gets its arguments by position, so this order must stay title, subTitle, message,
        // buttonText, actionGoToUrl.
        _uiState.value = _uiState.value.copy(
            configRepository.getUpdateTitle(),
            configRepository.getUpdateSubTitle(),
            configRepository.getUpdateMessage(),
            configRepository.getUpdateButtonText(),
            configRepository.getUpdateUrl(),
        )
    }

    override fun initUIStateValue(): UpdateUIState = UpdateUIState()
}
