/*
 * Identifies a zone by id and name; header and footer lists default to empty unless passed in.
 */
package com.elnorex.byos.data.api.model

data class ZoneDTO(
    val zoneId: String,
    val zoneName: String,
    val verticalHeaders: List<VerticalElementDTO> = emptyList(),
    val verticalFooters: List<VerticalElementDTO> = emptyList()
)
