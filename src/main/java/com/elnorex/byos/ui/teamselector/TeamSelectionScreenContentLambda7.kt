package com.elnorex.byos.ui.teamselector

/**
 * Each invocation calls onBackAction exactly once and does nothing else.
 */
internal class TeamSelectionScreenContentLambda7(
    private val onBackAction: () -> Unit
): () -> Unit {
    override fun invoke() {
        onBackAction()
    }
}
