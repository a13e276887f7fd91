/*
 * Immutable seat reference made of two required strings: an id and a display name.
 */
package com.elnorex.byos.data.api.model

data class SeatDTO(
    val seatId: String,
    val seatName: String
)
