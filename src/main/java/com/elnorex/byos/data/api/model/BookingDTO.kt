/*
 * Holds one booking record; isCheckedIn defaults to false, and every field except bookingId and
 * isCheckedIn is nullable.
 */
package com.elnorex.byos.data.api.model

data class BookingDTO(
    val bookingId: String,
    val isCheckedIn: Boolean = false,
    val zoneId: String?,
    val seat: SeatDTO?,
    val teamDesk: TeamDeskDTO?,
    val date: String?
)
