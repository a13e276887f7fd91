/*
 * Wraps the view model's accept-selection call as a plain no-argument function.
 */
package com.elnorex.byos.ui.seatmap

internal class AcceptSelectionAction(
    private val viewModel: SeatMapViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onAcceptSelection()
    }
}
