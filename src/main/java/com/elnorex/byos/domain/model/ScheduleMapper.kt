/*
 * Converts a schedule DTO to a Schedule, turning its instant string into a local date.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.ScheduleDTO
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

fun ScheduleDTO.toSchedule(): Schedule {
    return Schedule(
        date = parseStringToLocalDate(date),
        booking = booking?.toBooking(),
        zoneOccupation = zoneOccupation.toZoneOccupation(),
        teamDeskOccupation = teamDeskOccupation.toTeamDeskOccupation()
    )
}

private fun parseStringToLocalDate(dateString: String): LocalDate {
    val formatter = DateTimeFormatter.ISO_INSTANT
    val instant = Instant.from(formatter.parse(dateString))
    // The system time zone picks the day, so the same instant can give different dates on
    // different devices.
    val zonedDateTime = instant.atZone(ZoneId.systemDefault())
    return zonedDateTime.toLocalDate()
}
