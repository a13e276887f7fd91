/*
 * Renders a done-icon button in a row that calls the continue callback on each click; Content must
 * be called from a RowScope.
 */
package com.elnorex.byos.ui.teamselector

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class ContinueButton(
    private val onContinue: () -> Unit
) {
    @Composable
    fun RowScope.Content() {
        IconButton(
            onClick = onContinue, // Continue action
            content = ComposableSingletons.TeamSelectionScreenLambdas.doneIcon
        )
    }
}
