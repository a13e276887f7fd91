/*
 * Border tokens: one corner radius and one stroke thickness, each with a default that can be
 * overridden.
 */
package com.elnorex.byos.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class DSBorder(
    val radius: Radius = Radius(),
    val thickness: Thickness = Thickness()
) {
    data class Radius(val l: Dp = 16.dp)

    data class Thickness(val xs: Dp = 1.dp)
}
