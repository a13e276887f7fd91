/*
 * Reports the cancellation result as a boolean status with an optional error.
 */
package com.elnorex.byos.data.api.model

data class CancelBookingResponseDTO(
    val status: Boolean,
    val error: ErrorDTO?
)
