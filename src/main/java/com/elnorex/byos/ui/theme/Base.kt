package com.elnorex.byos.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Defaults are Black and White.
 */
data class Base(
    val black: Color = Black,
    val white: Color = White
)
