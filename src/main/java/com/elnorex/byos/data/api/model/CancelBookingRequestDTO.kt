/*
 * Identifies the booking to cancel by its id and a type string.
 */
package com.elnorex.byos.data.api.model

data class CancelBookingRequestDTO(
    val bookingId: String,
    val bookingType: String
)
