/*
 * Immutable screen state: suggested and selected users, field text, and flags for returning to
 * booking or showing a back alert.
 */
package com.elnorex.byos.ui.teamselector

import com.elnorex.byos.domain.model.User

data class TeamSelectionUIState(
    val teamDeskMembersSuggestions: List<User> = emptyList(),
    val teamDeskMembersSelected: List<User> = emptyList(),
    val teamDeskAddMemberField: String = "",
    val actionReturnToBooking: Boolean = false,
    val actionShowBackAlert: Boolean = false
)
