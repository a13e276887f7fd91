/*
 * Builds text styles from bundled font families, with one primary face and three secondary
 * weights. Each builder takes a size and fixes the family and weight. The regular style can also
 * underline text for links. Each family holds a single font of one weight, and the style's
 * fontWeight names that same weight, so the face and the requested weight match.
 */
package com.elnorex.byos.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import com.elnorex.byos.R

private val primaryFontFamily = FontFamily(Font(R.font.pilcrow_semi_bold, FontWeight.SemiBold))
private val secondaryRegularFontFamily = FontFamily(Font(R.font.sourcesans_pro_regular, FontWeight.Normal))
private val secondarySemiBoldFontFamily = FontFamily(Font(R.font.sourcesans_pro_semi_bold, FontWeight.SemiBold))
val secondaryBoldFontFamily = FontFamily(Font(R.font.sourcesans_pro_bold, FontWeight.Bold))

fun getPrimaryTextStyle(size: TextUnit) = TextStyle(
    fontFamily = primaryFontFamily,
    fontWeight = FontWeight.SemiBold,
    fontSize = size
)

fun getSecondarySemiBoldTextStyle(size: TextUnit) = TextStyle(
    fontFamily = secondarySemiBoldFontFamily,
    fontWeight = FontWeight.SemiBold,
    fontSize = size
)

/**
 * With isLink false, textDecoration stays null and the style adds no decoration.
 */
fun getSecondaryRegularTextStyle(size: TextUnit, isLink: Boolean = false) = TextStyle(
    fontFamily = secondaryRegularFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = size,
    textDecoration = if (isLink) TextDecoration.Underline else null
)
