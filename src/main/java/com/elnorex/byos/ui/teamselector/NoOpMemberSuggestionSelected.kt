/*
 * Default suggestion-selection handler that ignores the selected user.
 */
package com.elnorex.byos.ui.teamselector

import com.elnorex.byos.domain.model.User

internal object NoOpMemberSuggestionSelected: (User) -> Unit {
    override fun invoke(user: User) {
        // Default no-op handler
    }
}
