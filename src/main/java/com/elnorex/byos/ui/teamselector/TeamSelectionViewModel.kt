/*
 * Keeps the state of a team-member picker for a booking. init copies the booking repository's
 * current team members into the UI state. Typing at least three characters searches users for the
 * booking date, and picked suggestions go into a local selected list. Nothing is written back
 * until onContinue stores the selection in the repository and raises the return-to-booking flag.
 * Backing out first raises an alert flag, and onAcceptBackToBooking returns without saving.
 */
package com.elnorex.byos.ui.teamselector

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.elnorex.byos.analytics.CrashLogger
import com.elnorex.byos.data.ByosRepository
import com.elnorex.byos.domain.model.User
import com.elnorex.byos.ui.common.BYViewModel
import com.elnorex.byos.ui.data.BookingRepository
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.launch

class TeamSelectionViewModel @Inject constructor(
    private val byosRepository: ByosRepository,
    private val bookingRepository: BookingRepository,
    private val crashLogger: CrashLogger
) : BYViewModel<TeamSelectionUIState>() {

    /**
     * Set by init; because it is lateinit, reading it before init has run throws.
     */
    private lateinit var selectedDate: LocalDate

    override fun initUIStateValue(): TeamSelectionUIState = TeamSelectionUIState()

    fun init() {
        _uiState.value = _uiState.value.copy(
            teamDeskMembersSelected = bookingRepository.teamDeskMembers.toList(),
        )
        // Throws if the repository holds no booking date. The members have already been copied
        // into the state by then.
        selectedDate = bookingRepository.bookingDateSelected!!

    }

    fun onAddMembersFieldChanged(text: String) {
        _uiState.value = _uiState.value.copy(teamDeskAddMemberField = text)

        // A search needs three characters: "ab" clears the suggestions, while "abc" starts a
        // search. Each longer keystroke launches its own coroutine, so answers can arrive out of
        // order, and the field check below drops stale ones.
        if (text.length >= 3) {
            viewModelScope.launch {
                byosRepository.getUsers(text, bookingRepository.bookingDateSelected!!)
                    .onSuccess { users ->
                        Log.d(TAG, "Users loaded")
                        users.forEach {
                            Log.d(TAG, "User: $it")
                        }
                        // An answer for text that is no longer in the field is dropped.
                        if (_uiState.value.teamDeskAddMemberField != text) return@onSuccess
                        // Hide users that are already selected, matched by id or e-mail
                        val suggestions = users.filter { user ->
                            _uiState.value.teamDeskMembersSelected.none { member -> member.id == user.id || member.email == user.email }
                        }
                        _uiState.value = _uiState.value.copy(teamDeskMembersSuggestions = suggestions)
                    }
                    .onFailure {
                        // A failure only gets reported, so the previous suggestions stay on
                        // screen.
                        crashLogger.logException(it)
                        Log.e(TAG, "Error loading users", it)
                    }
            }
        } else {
            // Shorter text clears the suggestions at once, including the empty string that
            // onCleanValue sends.
            _uiState.value = _uiState.value.copy(teamDeskMembersSuggestions = emptyList())
        }
    }

    fun onMemberSuggestionSelected(user: User) {
        // A user who is already selected is not added again.
        if (_uiState.value.teamDeskMembersSelected.any { it.id == user.id }) return
        // Appends at the end, so members keep the order in which they were picked.
        _uiState.value = _uiState.value.copy(teamDeskMembersSelected = _uiState.value.teamDeskMembersSelected + user)
    }

    fun onCleanValue() {
        onAddMembersFieldChanged("")
    }

    fun onContinue() {
        // save the team members in the booking repository
        bookingRepository.teamDeskMembers = _uiState.value.teamDeskMembersSelected.toMutableList()
        _uiState.value = _uiState.value.copy(actionReturnToBooking = true)
    }

    fun onRemoveTeamMember(user: User) {
        // Removes by id only, while the suggestion filter also matches by e-mail.
        val updatedList = _uiState.value.teamDeskMembersSelected.filterNot { it.id == user.id }
        _uiState.value = _uiState.value.copy(teamDeskMembersSelected = updatedList)
    }

    fun onBackAction() {
        _uiState.value = _uiState.value.copy(actionShowBackAlert = true)
    }

    fun onAcceptBackToBooking() {
        // Returns without writing the selection to the repository, so changes made on this screen
        // are dropped.
        _uiState.value = _uiState.value.copy(actionReturnToBooking = true, actionShowBackAlert = false)
    }

    companion object {
        const val TAG = "TeamSelectionViewModel"
    }
}
