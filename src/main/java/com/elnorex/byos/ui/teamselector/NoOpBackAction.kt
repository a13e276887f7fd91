package com.elnorex.byos.ui.teamselector

/**
 * Shared no-op action; safe default when no callback is given.
 */
internal object NoOpBackAction: () -> Unit {
    override fun invoke() {
        // Default no-op handler
    }
}
