/*
 * Converts an availability response into the domain model, mapping each seat and team desk entry;
 * a missing list stays null instead of becoming empty.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.AvailabilityResponseDTO

internal fun AvailabilityResponseDTO.toAvailability() = Availability(
    availableSeats = availableSeats?.map { it.toSeat() },
    availableTeamDesks = availableTeamDesks?.map { it.toTeamDesk() }
)
