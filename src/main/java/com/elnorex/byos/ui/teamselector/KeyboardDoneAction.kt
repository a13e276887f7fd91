/*
 * Keyboard action handler that ignores its scope and runs the continue callback.
 */
package com.elnorex.byos.ui.teamselector

import androidx.compose.foundation.text.KeyboardActionScope

internal class KeyboardDoneAction(
    private val onContinue: () -> Unit
): (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onContinue()
    }
}
