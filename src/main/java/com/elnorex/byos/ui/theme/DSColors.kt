/*
 * Groups theme colours into base, neutral, primary, secondary and link sets, each with a default
 * instance. Primary uses palette tones, while secondary and link set their colours inline.
 */
package com.elnorex.byos.ui.theme

import androidx.compose.ui.graphics.Color

data class DSColors(
    val base: Base = Base(),
    val neutral: Neutral = Neutral(),
    val primary: Primary = Primary(),
    val secondary: Secondary = Secondary(),
    val link: Link = Link()
) {
    data class Primary(
        val textDefault: Color = primary500,
        val backgroundDefault: Color = yellow500
    )

    data class Secondary(
        val backgroundDefault: Color = Color(0xFF00796B)
    )

    data class Link(
        val primaryDefault: Color = Color(0xFF1565C0)
    )
}
