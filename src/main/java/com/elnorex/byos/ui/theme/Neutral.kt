/*
 * Groups the neutral color roles for text, backgrounds, borders and icons into one immutable
 * value, with each role defaulting to one of the Black, White, Gray or alpha palette constants.
 */
package com.elnorex.byos.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Several roles share a default; for example, textTitle, textPrice and borderStrong all start as
 * Black. A theme can override any one of them by named argument or copy() without changing the
 * others.
 */
data class Neutral(
    val textTitle: Color = Black,
    val textPrice: Color = Black,
    val textBody: Color = Gray900,
    val textHeavy: Color = Black,
    val textStrong: Color = Gray800,
    val textMedium: Color = Gray600,
    val textDisabled: Color = Gray500,
    val textExtraWeak: Color = White,
    val backgroundHeavy: Color = Black,
    val backgroundDark: Color = Gray900,
    val backgroundStrong: Color = Gray800,
    val backgroundMedium: Color = Gray400,
    val backgroundWeak01: Color = Gray100,
    val backgroundWeak02: Color = Gray300,
    val backgroundDisabled: Color = Gray200,
    val backgroundExtraWeak: Color = White,
    val backgroundSubtleHeavy: Color = BlackA40,
    val backgroundSubtleExtraWeak: Color = WhiteA70,
    val borderDefault: Color = Gray300,
    val borderStrong: Color = Black,
    val borderMedium: Color = Gray600,
    val borderExtraWeak: Color = White,
    val borderDisabled: Color = Gray400,
    val iconHeavy: Color = Black,
    val iconStrong: Color = Gray800,
    val iconMedium: Color = Gray600,
    val iconDark: Color = Gray900,
    val iconExtraWeak: Color = White
)
