package com.elnorex.byos.ui.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Gives lowercase #AARRGGBB, e.g. opaque red gives "#ffff0000"; leading zeros are dropped.
 */
fun Color.toHex(): String {
    // Unsigned so that colors with a high alpha byte don't render as a negative number
    return "#${this.toArgb().toUInt().toString(16)}"
}
