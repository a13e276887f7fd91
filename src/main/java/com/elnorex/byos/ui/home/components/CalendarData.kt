/*
 * Pairs one calendar date with a flag saying whether it has a booking.
 */
package com.elnorex.byos.ui.home.components

import java.time.LocalDate

data class CalendarData(
    val date: LocalDate,
    val hasBooking: Boolean,
)
