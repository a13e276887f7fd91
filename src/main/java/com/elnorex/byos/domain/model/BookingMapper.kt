/*
 * Builds a Booking from its transfer object; the nested seat, the team desk and the date are
 * converted only when present, and otherwise stay null.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.BookingDTO
import com.elnorex.byos.ui.common.toLocalDate

internal fun BookingDTO.toBooking() = Booking(
    bookingId = bookingId,
    isCheckedIn = isCheckedIn,
    zoneId = zoneId,
    seat = seat?.toSeat(),
    teamDesk = teamDesk?.toTeamDesk(),
    date = date?.toLocalDate()
)
