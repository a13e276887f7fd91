/*
 * One seat-map unit tied to a row id and column id; occupiedBy may be null.
 */
package com.elnorex.byos.data.api.model

data class SeatMapUnitDTO(
    val id: String,
    val name: String,
    val type: String,
    val rowId: String,
    val columnId: String,
    val occupiedBy: SeatMapOccupationItemDTO?
)
