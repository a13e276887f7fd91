/*
 * Records named occupancy counts: maximum, current and available, each as a plain integer.
 */
package com.elnorex.byos.data.api.model

data class ZoneOccupationDTO(
    val name: String,
    val maximum: Int,
    val current: Int,
    val available: Int
)
