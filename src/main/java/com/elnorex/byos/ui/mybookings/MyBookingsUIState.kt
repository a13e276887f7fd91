/*
 * Holds the whole screen state as one immutable value. Every field has a default, so
 * MyBookingsUIState() is an idle state with no bookings, and new states can be derived with copy.
 */
package com.elnorex.byos.ui.mybookings

import androidx.compose.runtime.Immutable
import com.elnorex.byos.domain.model.Booking

/**
 * Tells Compose an instance never changes once built; the class keeps this by using only val
 * fields.
 */
@Immutable
data class MyBookingsUIState(
    val loading: Boolean = false,
    val bookings: List<BookingCardData> = listOf(),
    val currentBooking: Booking? = null,
    val refreshing: Boolean = false,
    val showBottomSheet: Boolean = false,
    val optionCancel: Boolean = false,
    val optionCheckIn: Boolean = false,
    val optionMap: Boolean = false,
    val actionGoToHome: Boolean = false,
    val actionShowCancelBooking: Boolean = false,
    val actionShowCheckIn: Boolean = false,
    val actionGoToSeatMap: Boolean = false,
    val cancelingBooking: Boolean = false,
    val doingCheckIn: Boolean = false,
    val genericError: Boolean = false,
    val actionShowCheckInDateError: Boolean = false,
)
