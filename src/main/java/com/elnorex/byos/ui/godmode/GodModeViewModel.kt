/*
 * Reads the environment list from settings synchronously, then looks up the saved environment
 * inside a coroutine and publishes list and index in one state copy. Selecting an environment
 * saves its name first and then changes only the index. init should run before any selection,
 * because the selection is looked up in the loaded list.
 */
package com.elnorex.byos.ui.godmode

import androidx.lifecycle.viewModelScope

import com.elnorex.byos.data.SettingsRepository
import com.elnorex.byos.ui.common.BYViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class GodModeViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
) : BYViewModel<GodModeUIState>() {

    override fun initUIStateValue(): GodModeUIState {
        return GodModeUIState()
    }

    fun init() {
        val environments = settingsRepository.getEnvironments().map(::Environment)
        viewModelScope.launch {
            val selected = settingsRepository.getEnvironment()
            // indexOfFirst gives -1 when no environment's name matches the saved one, as with an
            // empty list.
            val index = environments.indexOfFirst { it.name == selected }
            _uiState.value = _uiState.value.copy(
                environments = environments,
                selectedEnvironment = index
            )
        }
    }

    fun onSelectedEnvironment(environment: Environment) {
        viewModelScope.launch {
            settingsRepository.saveEnvironment(environment.name)
            // indexOf depends on Environment's equals, and gives -1 if the environment is not in
            // the loaded list.
            val index = _uiState.value.environments.indexOf(environment)
            _uiState.value = _uiState.value.copy(selectedEnvironment = index)
        }
    }
}
