/*
 * Describes one office by id and name, its floors, and the id of its default floor.
 */
package com.elnorex.byos.data.api.model

data class OfficeDTO(
    val officeId: String,
    val officeName: String,
    val floors: List<FloorDTO>,
    val defaultFloorId: String
)
