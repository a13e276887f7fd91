/*
 * Holds the text, colors and unit size of one horizontal element.
 */
package com.elnorex.byos.domain.model

data class HorizontalElement(
    val text: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val unitsSize: Int
)
