/*
 * Shows a done button in a row that asks the view model to accept the current seat selection.
 */
package com.elnorex.byos.ui.seatmap

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class AcceptSelectionButton(
    private val viewModel: SeatMapViewModel,
    private val stateDelegate: State<SeatMapUIState>,
) {
    @Composable
    operator fun RowScope.invoke() {
        // Reading the State here recomposes on change, so the button appears only in selection
        // mode.
        if (stateDelegate.value.seatMapType == SeatMapType.SELECTION) {
            IconButton(
                onClick = { viewModel.onAcceptSelection() },
                content = ComposableSingletons.SeatMapScreenLambdas.doneIcon,
            )
        }
    }
}
