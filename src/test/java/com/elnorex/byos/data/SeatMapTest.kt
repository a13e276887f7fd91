/*
 * Checks that toSeatMap turns a DTO's axes and flat unit list into a grid of cells, sorted by each
 * axis's order value.
 */
package com.elnorex.byos.data

import com.elnorex.byos.data.api.model.SeatMapAxisDTO
import com.elnorex.byos.data.api.model.SeatMapDTO
import com.elnorex.byos.data.api.model.SeatMapOccupationItemDTO
import com.elnorex.byos.data.api.model.SeatMapUnitDTO
import com.elnorex.byos.domain.model.SeatMapCell
import com.elnorex.byos.domain.model.toSeatMap
import org.junit.Assert.assertEquals
import org.junit.Test

class SeatMapTest {

    @Test
    fun gridFollowsRowAndColumnOrderWithEmptyCellsWhereNoUnit() {
        // Rows and columns are listed out of order (r2 before r1, cB before cA), so the result
        // shows sorting by the third field rather than by list position.
        val dto = SeatMapDTO(
            rows = listOf(SeatMapAxisDTO("r2", "2", 2), SeatMapAxisDTO("r1", "1", 1)),
            columns = listOf(SeatMapAxisDTO("cB", "B", 2), SeatMapAxisDTO("cA", "A", 1)),
            units = listOf(
                SeatMapUnitDTO("s1", "A1", "Seat", "r1", "cA", null),
                SeatMapUnitDTO("s2", "B2", "Seat", "r2", "cB", SeatMapOccupationItemDTO("u1", "Ana Ruiz", "AR"))
            )
        )

        val seatMap = dto.toSeatMap()

        assertEquals(listOf("r1", "r2"), seatMap.rows.map { it.id })
        assertEquals(listOf("cA", "cB"), seatMap.columns.map { it.id })
        // Reduces each cell to its unit name or null. Traced: r1 has A1 under cA and nothing under
        // cB, and r2 has nothing under cA and B2 under cB, giving [[A1, null], [null, B2]].
        val grid = seatMap.units.map { row -> row.map { (it as? SeatMapCell.SeatMapUnit)?.name } }
        assertEquals(listOf(listOf("A1", null), listOf(null, "B2")), grid)
        // A spot with no unit holds the SeatMapEmptyCell object, not null.
        assertEquals(SeatMapCell.SeatMapEmptyCell, seatMap.units[0][1])
        assertEquals("AR", (seatMap.units[1][1] as SeatMapCell.SeatMapUnit).occupiedBy?.initials)
    }
}
