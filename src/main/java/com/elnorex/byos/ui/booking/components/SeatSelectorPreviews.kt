package com.elnorex.byos.ui.booking.components

import androidx.compose.runtime.Composable

val seatSelectorPreview1: @Composable () -> Unit = {
    SeatSelector(
        pendingSeats = listOf("2C", "3D", "4E", "5F"),
        totalSeats = listOf(10,5,0,1,0),
        selectedIndex = 0,
        onSeatsIncreased = {}
    )
}

/**
 * Team names go in pendingSeats when type is TEAM_DESK.
 */
val seatSelectorPreview2: @Composable () -> Unit = {
    SeatSelector(
        pendingSeats = listOf("HOUSE BARATHEON", "House GreyJoy"),
        totalSeats = listOf(10,5,0,1,0),
        selectedIndex = 0,
        type = SeatSelectorType.TEAM_DESK,
        onSeatsIncreased = {}
    )
}

/**
 * Empty list, with totalSeats and type left at their defaults.
 */
val seatSelectorPreview3: @Composable () -> Unit = {
    SeatSelector(
        pendingSeats = emptyList(),
        selectedIndex = 0,
        onSeatsIncreased = {}
    )
}
