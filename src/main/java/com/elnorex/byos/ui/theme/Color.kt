/*
 * Base colour constants as packed ARGB literals, with alpha in the top byte: black and white, two
 * translucent variants, and a grey scale from lightest to darkest.
 */
package com.elnorex.byos.ui.theme

import androidx.compose.ui.graphics.Color

val Black = Color(0xFF000000)
val White = Color(0xFFFFFFFF)
val WhiteA70 = Color(0xB3FFFFFF)
val BlackA40 = Color(0x66000000)

val Gray100 = Color(0xFFF5F5F5)
val Gray200 = Color(0xFFEEEEEE)
val Gray300 = Color(0xFFE0E0E0)
val Gray400 = Color(0xFFBDBDBD)
val Gray500 = Color(0xFF9E9E9E)
val Gray600 = Color(0xFF757575)
val Gray700 = Color(0xFF616161)
val Gray800 = Color(0xFF424242)
val Gray900 = Color(0xFF212121)
