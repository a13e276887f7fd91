package com.elnorex.byos.ui.teamselector

/**
 * Another shared no-op action with no side effects at all.
 */
internal object NoOpContinue: () -> Unit {
    override fun invoke() {
        // Default no-op handler
    }
}
