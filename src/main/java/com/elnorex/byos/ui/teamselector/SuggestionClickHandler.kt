/*
 * Maps a clicked suggestion index to its user in the captured state and forwards that user to the
 * selection callback.
 */
package com.elnorex.byos.ui.teamselector

import com.elnorex.byos.domain.model.User

internal class SuggestionClickHandler(
    private val onMemberSuggestionSelected: (User) -> Unit,
    private val uiState: TeamSelectionUIState
): (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        val suggestionItem = uiState.teamDeskMembersSuggestions[index]
        onMemberSuggestionSelected(suggestionItem)
    }
}
