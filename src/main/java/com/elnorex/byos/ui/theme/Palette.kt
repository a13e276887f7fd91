package com.elnorex.byos.ui.theme

import androidx.compose.ui.graphics.Color

// Kept apart from Color.kt: black/Black (and the like) would clash as JVM getters in one file class.
val black = Black
val white = White
val gray900 = Gray900
val neutral200 = Color(0xFF8A8A8A)
val primary500 = Color(0xFF8C6200)
val yellow500 = Color(0xFFFFC400)
val green500 = Color(0xFF43A047)
val orange500 = Color(0xFFFB8C00)
val red500 = Color(0xFFE53935)
