/*
 * Function object forwarding each invocation to the wrapped back callback.
 */
package com.elnorex.byos.ui.teamselector

internal class BackAction(
    private val onBackAction: () -> Unit
): () -> Unit {
    override fun invoke() {
        onBackAction()
    }
}
