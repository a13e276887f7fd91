/*
 * Default text-change handler that discards every value it receives.
 */
package com.elnorex.byos.ui.teamselector

internal object NoOpAddMembersFieldChanged: (String) -> Unit {
    override fun invoke(value: String) {
        // Default no-op handler
    }
}
