/*
 * Minimal seat domain model holding only an id and a name.
 */
package com.elnorex.byos.domain.model

data class Seat(
    val seatId: String,
    val seatName: String
)
