/*
 * Adapts onGoToSeatMap to () -> Unit and behaves the same as GoToSeatMapSecondAction.
 */
package com.elnorex.byos.ui.booking

internal class GoToSeatMapFirstAction(
    private val viewModel: BookingViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onGoToSeatMap()
}
