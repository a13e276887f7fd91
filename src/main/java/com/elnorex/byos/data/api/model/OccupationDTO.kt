/*
 * Records, for one date string, the maximum, current and available counts as integers.
 */
package com.elnorex.byos.data.api.model

data class OccupationDTO(val date: String, val maximum: Int, val current: Int, val available: Int)
