package com.elnorex.byos.ui.booking

import androidx.compose.runtime.Composable

/**
 * Renders BookingScreen with its default arguments only; no state is passed in.
 */
internal val BookingScreenPreview: @Composable () -> Unit = {
    BookingScreen()
}
