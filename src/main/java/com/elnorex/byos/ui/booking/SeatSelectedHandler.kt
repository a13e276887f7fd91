/*
 * Forwards an integer seat id to onSeatSelected.
 */
package com.elnorex.byos.ui.booking

internal class SeatSelectedHandler(
    private val viewModel: BookingViewModel
) : (Int) -> Unit {
    override fun invoke(seatId: Int) = viewModel.onSeatSelected(seatId)
}
