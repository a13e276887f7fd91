/*
 * Plain immutable holder for one entry's id, name and initials.
 */
package com.elnorex.byos.domain.model

data class SeatMapOccupationItem(
    val id: String,
    val name: String,
    val initials: String
)
