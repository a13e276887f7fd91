/*
 * Holds three immutable counts, and nothing here enforces any relation between them.
 */
package com.elnorex.byos.domain.model

data class TeamDeskOccupation(
    val maximum: Int,
    val current: Int,
    val available: Int
)
