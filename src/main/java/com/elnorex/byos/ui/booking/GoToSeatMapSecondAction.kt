/*
 * Adapts onGoToSeatMap to () -> Unit and behaves the same as GoToSeatMapFirstAction.
 */
package com.elnorex.byos.ui.booking

internal class GoToSeatMapSecondAction(
    private val viewModel: BookingViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onGoToSeatMap()
}
