/*
 * Response wrapper whose seatMap and error are both nullable, so callers must null-check each.
 */
package com.elnorex.byos.data.api.model

data class SeatMapByZoneResponseDTO(
    val seatMap: SeatMapDTO?,
    val error: ErrorDTO?
)
