/*
 * Wraps a single booking or an error, either of which may be null.
 */
package com.elnorex.byos.data.api.model

data class BookingResponseDTO(
    val booking: BookingDTO?,
    val error: ErrorDTO?
)
