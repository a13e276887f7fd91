/*
 * Default member-removal handler that ignores the user passed in.
 */
package com.elnorex.byos.ui.teamselector

import com.elnorex.byos.domain.model.User

internal object NoOpRemoveTeamMember: (User) -> Unit {
    override fun invoke(user: User) {
        // Default no-op handler
    }
}
