/*
 * Wraps a nullable list of bookings alongside a nullable error.
 */
package com.elnorex.byos.data.api.model

data class BookingsResponseDTO(
    val bookings: List<BookingDTO>?,
    val error: ErrorDTO?
)
