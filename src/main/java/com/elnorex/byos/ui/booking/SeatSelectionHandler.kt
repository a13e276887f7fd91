/*
 * Turns a seat string into its position in seats and forwards that index.
 */
package com.elnorex.byos.ui.booking

internal class SeatSelectionHandler(
    private val onSeatSelected: (Int) -> Unit,
    private val seats: List<String>
) : (String) -> Unit {
    override fun invoke(seatId: String) {
        // indexOf gives the first matching position; for example, with seats ["A","B"], "B" gives
        // 1 and "C" gives -1.
        onSeatSelected(seats.indexOf(seatId))
    }
}
