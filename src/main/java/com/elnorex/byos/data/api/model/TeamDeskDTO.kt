/*
 * Team desk described by a required id, a name and an integer count of places.
 */
package com.elnorex.byos.data.api.model

data class TeamDeskDTO(
    val teamDeskId: String,
    val teamDeskName: String,
    val teamDeskPlaces: Int
)
