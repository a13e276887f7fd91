/*
 * Holds nullable lists of available seats and team desks, plus an optional error.
 */
package com.elnorex.byos.data.api.model

data class AvailabilityResponseDTO(
    val availableSeats: List<SeatDTO>?,
    val availableTeamDesks: List<TeamDeskDTO>?,
    val error: ErrorDTO?
)
