/*
 * Holds optional zone, team desk and selected seat identifiers, each defaulting to null.
 */
package com.elnorex.byos.ui.booking

data class GoToSeatMap(
    val zoneId: String? = null,
    val teamDeskId: String? = null,
    val currentSeatSelected: String? = null,
)
