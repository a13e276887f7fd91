/*
 * Occupant record referenced by SeatMapUnitDTO.occupiedBy, with required id, name and initials
 * strings.
 */
package com.elnorex.byos.data.api.model

data class SeatMapOccupationItemDTO(
    val id: String,
    val name: String,
    val initials: String
)
