/*
 * Holds the seat map screen's state; all defaults give view mode with no map, no selection, no
 * error and focus indices of -1.
 */
package com.elnorex.byos.ui.seatmap

import com.elnorex.byos.domain.model.SeatMap
import com.elnorex.byos.domain.model.VerticalElement
import net.jcip.annotations.Immutable

/**
 * The jcip annotation only documents immutability; all fields are read-only vals.
 */
@Immutable
data class SeatMapUIState(
    val seatMap: SeatMap? = null,
    val seatSelected: String? = null,
    val currentUserName: String = "",
    val seatMapType: SeatMapType = SeatMapType.VIEW,
    val actionAcceptSelection: Boolean = false,
    val actionShowTeamDeskMap: Boolean = false,
    val teamDeskMap: TeamDeskMap? = null,
    val genericError: Boolean = false,
    val focusRowIndex: Int = -1,
    val focusColumnIndex: Int = -1,
    val verticalHeaders: List<VerticalElement> = emptyList(),
    val verticalFooters: List<VerticalElement> = emptyList(),
)
