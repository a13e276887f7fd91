/*
 * Seat map modes; only SELECTION shows the accept button.
 */
package com.elnorex.byos.ui.seatmap

enum class SeatMapType {
    VIEW,
    SELECTION,
}
