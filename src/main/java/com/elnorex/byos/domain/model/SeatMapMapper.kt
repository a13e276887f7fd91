/*
 * Turns a seat map DTO into a SeatMap: rows and columns are mapped and sorted by order, and the
 * grid has one list per sorted row holding one cell per sorted column. Each cell takes the unit
 * whose row and column ids match, or an empty cell when none does.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.SeatMapAxisDTO
import com.elnorex.byos.data.api.model.SeatMapDTO
import com.elnorex.byos.data.api.model.SeatMapOccupationItemDTO
import com.elnorex.byos.data.api.model.SeatMapUnitDTO

fun SeatMapDTO.toSeatMap(): SeatMap {
    // Axes are sorted by order just as the grid is, so grid[i][j] belongs to rows[i] and
    // columns[j].
    val rows = rows.map { it.toSeatMapAxis() }.sortedBy { it.order }
    val columns = columns.map { it.toSeatMapAxis() }.sortedBy { it.order }
    val seatGrid = extractSeatMapGrid(this)
    return SeatMap(rows, columns, seatGrid)
}

/**
 * Sorts the raw DTO axes exactly as toSeatMap does, and sortedBy is stable, so ties keep one order
 * in both places and the grid stays aligned with the axes. Example: 2 rows and 3 columns with 1
 * unit give 6 cells, 5 of them empty.
 */
private fun extractSeatMapGrid(dto: SeatMapDTO): List<List<SeatMapCell>> {
    val sortedRows = dto.rows.sortedBy { it.order }
    val sortedColumns = dto.columns.sortedBy { it.order }

    return sortedRows.map { row ->
        sortedColumns.map { column ->
            val unitDto = dto.units.find { it.rowId == row.id && it.columnId == column.id }
            unitDto?.toSeatMapUnit() ?: SeatMapCell.SeatMapEmptyCell
        }
    }
}

fun SeatMapAxisDTO.toSeatMapAxis() =
    SeatMapAxis(id, name, order)

fun SeatMapUnitDTO.toSeatMapUnit() = SeatMapCell.SeatMapUnit(
    id, name, type, rowId, columnId, occupiedBy?.toSeatMapOccupationItem()
)

fun SeatMapOccupationItemDTO.toSeatMapOccupationItem() =
    SeatMapOccupationItem(id, name, initials)
