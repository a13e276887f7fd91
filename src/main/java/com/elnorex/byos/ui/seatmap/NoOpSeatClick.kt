/*
 * Seat click handler that ignores every tapped seat unit.
 */
package com.elnorex.byos.ui.seatmap

import com.elnorex.byos.domain.model.SeatMapCell

internal object NoOpSeatClick : (SeatMapCell.SeatMapUnit) -> Unit {
    override fun invoke(it: SeatMapCell.SeatMapUnit) {}
}
