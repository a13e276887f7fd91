/*
 * Domain booking record in which only bookingId is required; the other fields default to not
 * checked in or null.
 */
package com.elnorex.byos.domain.model

import java.time.LocalDate

data class Booking(
    val bookingId: String,
    val isCheckedIn: Boolean = false,
    val zoneId: String? = null,
    val seat: Seat? = null,
    val teamDesk: TeamDesk? = null,
    val date: LocalDate? = null,
)
