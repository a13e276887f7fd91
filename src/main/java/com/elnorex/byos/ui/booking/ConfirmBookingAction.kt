/*
 * Wraps onConfirmBooking so it can be passed as a plain () -> Unit callback.
 */
package com.elnorex.byos.ui.booking

internal class ConfirmBookingAction(
    private val viewModel: BookingViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onConfirmBooking()
}
