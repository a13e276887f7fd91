/*
 * Converts an office DTO to an Office and links each floor, zone and team desk back to it.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.OfficeDTO

fun OfficeDTO.toOffice(): Office {
    return Office(
        officeId,
        officeName,
        floors.map { it.toFloor() },
        defaultFloorId
    ).also { office ->
        office.floors.forEach { floor ->
            floor.office = office
            floor.zones.forEach {
                it.office = office
            }
            floor.teamDesks.forEach {
                it.office = office
            }
        }
    }
}
