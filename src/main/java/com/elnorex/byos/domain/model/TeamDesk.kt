/*
 * Desk record whose office and floor start as null and can be set after construction.
 */
package com.elnorex.byos.domain.model

data class TeamDesk(
    val teamDeskId: String,
    val teamDeskName: String,
    val teamDeskPlaces: Int,
    var office: Office? = null,
    var floor: Floor? = null
)
