/*
 * Copies the DTO's counts into TeamDeskOccupation by position, so argument order must match.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.TeamDeskOccupationDTO

fun TeamDeskOccupationDTO.toTeamDeskOccupation() = TeamDeskOccupation(
    maximum, current, available
)
