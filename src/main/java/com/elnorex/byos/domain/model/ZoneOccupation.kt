/*
 * Holds occupancy counts under a name: maximum, current and available.
 */
package com.elnorex.byos.domain.model

data class ZoneOccupation(val name: String, val maximum: Int, val current: Int, val available: Int)
