/*
 * Maps a seat DTO to the domain Seat, copying its id and name.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.SeatDTO

fun SeatDTO.toSeat(): Seat {
    return Seat(
        seatId,
        seatName
    )
}
