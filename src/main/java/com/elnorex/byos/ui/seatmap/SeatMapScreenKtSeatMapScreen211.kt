package com.elnorex.byos.ui.seatmap

internal class

SeatMapScreenKtSeatMapScreen211(
    private val viewModel: SeatMapViewModel,
) : Function0<Unit> {
    // Confirms the current seat selection through the view model.
    override fun invoke() {
        viewModel.onAcceptSelection()
    }
}
