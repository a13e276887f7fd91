/*
 * Supplies the design system's typography, colors, spacing and border values through Compose. The
 * ByosTheme composable provides fresh instances of each to its content, and the ByosTheme object
 * reads them back through current. Code read outside the provider gets the defaults built by each
 * local's factory.
 */
package com.elnorex.byos.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * These are static locals, so providing a new value recomposes the whole provided subtree, not
 * only the places that read it.
 */
val LocalDSTypography = staticCompositionLocalOf { DSTypography() }
val LocalDSColors = staticCompositionLocalOf { DSColors() }
val LocalDSSpacing = staticCompositionLocalOf { DSSpacing() }
val LocalDSBorder = staticCompositionLocalOf { DSBorder() }

@Composable
fun ByosTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalDSTypography provides DSTypography(),
        LocalDSColors provides DSColors(),
        LocalDSSpacing provides DSSpacing(),
        LocalDSBorder provides DSBorder(),
        content = content
    )
}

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
