/*
 * Two kinds of seat selector: hot desk and team desk.
 */
package com.elnorex.byos.ui.booking.components

enum class SeatSelectorType {
    HOT_DESK,
    TEAM_DESK,
}
