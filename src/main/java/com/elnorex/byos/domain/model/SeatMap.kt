/*
 * Seat grid made of row and column axes plus a nested list of cells.
 */
package com.elnorex.byos.domain.model

data class SeatMap(
    val rows: List<SeatMapAxis>,
    val columns: List<SeatMapAxis>,
    val units: List<List<SeatMapCell>>
)
