/*
 * Three independent integer counts, maximum, current and available; the class enforces no relation
 * among them.
 */
package com.elnorex.byos.data.api.model

data class TeamDeskOccupationDTO(
    val maximum: Int,
    val current: Int,
    val available: Int
)
