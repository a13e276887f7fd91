package com.elnorex.byos.ui.teamselector

/**
 * Shared no-op action; one instance serves every default use.
 */
internal object NoOpCleanValue: () -> Unit {
    override fun invoke() {
        // Default no-op handler
    }
}
