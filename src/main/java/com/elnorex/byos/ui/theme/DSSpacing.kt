/*
 * Spacing tokens that grow step by step from xxs at 2 dp to xxxxxl at 64 dp; each default can be
 * overridden per instance.
 */
package com.elnorex.byos.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class DSSpacing(
    val xxs: Dp = 2.dp,
    val xs: Dp = 4.dp,
    val s: Dp = 8.dp,
    val m: Dp = 12.dp,
    val l: Dp = 16.dp,
    val xl: Dp = 24.dp,
    val xxl: Dp = 32.dp,
    val xxxl: Dp = 40.dp,
    val xxxxl: Dp = 48.dp,
    val xxxxxl: Dp = 64.dp
)
