/*
 * Pairs a date string with an optional booking and non-null zone and team-desk occupation records.
 */
package com.elnorex.byos.data.api.model

data class ScheduleDTO(
    val date: String,
    val booking: BookingDTO?,
    val zoneOccupation: ZoneOccupationDTO,
    val teamDeskOccupation: TeamDeskOccupationDTO
)
