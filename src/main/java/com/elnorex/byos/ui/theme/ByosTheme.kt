package com.elnorex.byos.ui.theme

import androidx.compose.runtime.Composable

/**
 * Getters read composition locals, so they work only during composition and give the nearest
 * provided value.
 */
object ByosTheme {

    val typography: DSTypography
        @Composable
        get() = LocalDSTypography.current

    val colors: DSColors
        @Composable
        get() = LocalDSColors.current

    val spacing: DSSpacing
        @Composable
        get() = LocalDSSpacing.current

    val border: DSBorder
        @Composable
        get() = LocalDSBorder.current

}
