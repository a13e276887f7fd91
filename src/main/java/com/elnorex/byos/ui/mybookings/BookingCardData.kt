/*
 * Groups a booking with its office, floor and optional zone. The office, floor and zone can be
 * reassigned, but the booking cannot.
 */
package com.elnorex.byos.ui.mybookings

import com.elnorex.byos.domain.model.Booking
import com.elnorex.byos.domain.model.Floor
import com.elnorex.byos.domain.model.Office
import com.elnorex.byos.domain.model.Zone

data class BookingCardData(
    val booking: Booking,
    var office: Office,
    var floor: Floor,
    var zone: Zone? = null
)
