/*
 * A seat-map cell is either an empty placeholder or a unit placed by its row and column ids.
 */
package com.elnorex.byos.domain.model

sealed class SeatMapCell {

    data object SeatMapEmptyCell: SeatMapCell()

    data class SeatMapUnit(
        val id: String,
        val name: String,
        val type: String,
        val rowId: String,
        val columnId: String,
        val occupiedBy: SeatMapOccupationItem?
    ): SeatMapCell()
}
