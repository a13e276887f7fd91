package com.elnorex.byos.ui.seatmap

import androidx.compose.runtime.Composable
import com.elnorex.byos.domain.model.SeatMapCell

internal class

SeatMapScreenKtSeat3211(
    private val seatMapUnit: SeatMapCell.SeatMapUnit,
) {
    @Composable
    operator fun invoke() {
        // Shows the name of whoever occupies this seat unit.
        PopUpUserInfo(seatMapUnit.occupiedBy.name)
    }
}
