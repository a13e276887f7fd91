/*
 * Describes one text element with optional colour strings and a required integer unit size.
 */
package com.elnorex.byos.data.api.model

data class HorizontalElementDTO(
    val text: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val unitsSize: Int
)
