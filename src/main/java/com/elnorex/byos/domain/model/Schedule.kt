/*
 * One day's schedule: an optional booking plus zone and team-desk occupation.
 */
package com.elnorex.byos.domain.model

import java.time.LocalDate

data class Schedule(
    val date: LocalDate,
    val booking: Booking?,
    val zoneOccupation: ZoneOccupation,
    val teamDeskOccupation: TeamDeskOccupation
)
