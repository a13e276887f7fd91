package com.elnorex.byos.ui.teamselector

/**
 * Shared no-op action; safe default when no callback is given.
 */
internal object TeamSelectionScreenContentLambda6: () -> Unit {
    override fun invoke() {
        // Default no-op handler
    }
}
