/*
 * Seat map as separate row and column axis lists plus a flat list of units.
 */
package com.elnorex.byos.data.api.model

data class SeatMapDTO(
    val rows: List<SeatMapAxisDTO>,
    val columns: List<SeatMapAxisDTO>,
    val units: List<SeatMapUnitDTO>
)
