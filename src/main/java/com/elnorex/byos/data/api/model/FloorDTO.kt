/*
 * Holds one floor's id and name with its zones and team desks; both lists default to empty yet may
 * still be null.
 */
package com.elnorex.byos.data.api.model

data class FloorDTO(
    val floorId: String,
    val floorName: String,
    val zones: List<ZoneDTO>? = listOf(),
    val teamDesks: List<TeamDeskDTO>? = listOf()
)
