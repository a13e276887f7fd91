/*
 * Identifies the booking to check in by its id and a type string.
 */
package com.elnorex.byos.data.api.model

data class CheckInRequestDTO(
    val bookingId: String,
    val bookingType: String
)
