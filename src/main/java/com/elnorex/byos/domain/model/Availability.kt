/*
 * Holds the seats and team desks reported as available; either list may be null rather than empty.
 */
package com.elnorex.byos.domain.model

data class Availability(
    val availableSeats: List<Seat>?,
    val availableTeamDesks: List<TeamDesk>?,
)
