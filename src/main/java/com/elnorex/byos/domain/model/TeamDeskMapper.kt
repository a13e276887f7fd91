/*
 * Converts a TeamDeskDTO into a TeamDesk by position, leaving office and floor null.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.TeamDeskDTO

fun TeamDeskDTO.toTeamDesk() = TeamDesk(
    teamDeskId, teamDeskName, teamDeskPlaces
)
