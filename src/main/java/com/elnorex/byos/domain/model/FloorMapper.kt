package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.FloorDTO

/**
 * Missing zone or team desk lists become empty lists, unlike Availability, which keeps null.
 */
internal fun FloorDTO.toFloor() = Floor(
    floorId = floorId,
    floorName = floorName,
    zones = zones?.map { it.toZone() }.orEmpty(),
    teamDesks = teamDesks?.map { it.toTeamDesk() }.orEmpty()
).apply {
    // Link each zone and team desk back to the floor that holds it
    zones.onEach { it.floor = this }
    teamDesks.onEach { it.floor = this }
}
