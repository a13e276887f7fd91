/*
 * Builds outlined buttons in a primary and a secondary variant, each with a text form (optional
 * price and icons) and an icon-only form. Every public function resolves colors and a border from
 * ByosTheme and passes them to DSOutlinedButton. The four functions differ only in the primary
 * flag they pass to the private helpers getButtonColors and getBorderStroke, and in where the
 * icons come from. Both helpers read ByosTheme, so they can only be called during composition.
 */
package com.elnorex.byos.ui.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.design_system.components.buttons.ButtonSize
import com.elnorex.design_system.components.buttons.DSButtonIcons
import com.elnorex.design_system.components.buttons.DSOutlinedButton

/**
 * Primary text variant; selected changes only the fill and text colors, never the border.
 */
@Composable
fun DSOutlineButton(
    text: String,
    modifier: Modifier = Modifier,
    price: String? = null,
    size: ButtonSize = ButtonSize.DEFAULT,
    enabled: Boolean = true,
    selected: Boolean = false,
    icons: DSButtonIcons = DSButtonIcons(),
    onClick: () -> Unit = {}
) {
    val buttonColors = getButtonColors(selected, true)
    val borderStroke = getBorderStroke(enabled, selected, true)
    DSOutlinedButton(
        modifier = modifier,
        text = text,
        price = price,
        icons = icons,
        size = size,
        colors = buttonColors,
        border = borderStroke,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Icon-only primary variant; the single drawable id is wrapped in DSButtonIcons and no text or
 * price is passed.
 */
@Composable
fun DSOutlineButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.DEFAULT,
    enabled: Boolean = true,
    selected: Boolean = false,
    @DrawableRes icon: Int,
    onClick: () -> Unit = {}
) {
    val buttonColors = getButtonColors(selected, true)
    val borderStroke = getBorderStroke(enabled, selected, true)
    DSOutlinedButton(
        modifier = modifier,
        icons = DSButtonIcons(icon),
        size = size,
        colors = buttonColors,
        border = borderStroke,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Secondary text variant, the same as the primary one but with primary = false, which gives a
 * stronger border and always-heavy text.
 */
@Composable
fun DSOutlineSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    price: String? = null,
    size: ButtonSize = ButtonSize.DEFAULT,
    enabled: Boolean = true,
    selected: Boolean = false,
    icons: DSButtonIcons = DSButtonIcons(),
    onClick: () -> Unit = {}
) {
    val buttonColors = getButtonColors(selected, false)
    val borderStroke = getBorderStroke(enabled, selected, false)
    DSOutlinedButton(
        modifier = modifier,
        text = text,
        price = price,
        icons = icons,
        size = size,
        colors = buttonColors,
        border = borderStroke,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Icon-only secondary variant, built the same way as the icon-only primary one but with primary =
 * false.
 */
@Composable
fun DSOutlineSecondaryButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.DEFAULT,
    enabled: Boolean = true,
    selected: Boolean = false,
    @DrawableRes icon: Int,
    onClick: () -> Unit = {}
) {
    val buttonColors = getButtonColors(selected, false)
    val borderStroke = getBorderStroke(enabled, selected, false)
    DSOutlinedButton(
        modifier = modifier,
        icons = DSButtonIcons(icon),
        size = size,
        colors = buttonColors,
        border = borderStroke,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Returns an extra-small border whose color depends only on primary and enabled, because enabled
 * && selected || enabled reduces to enabled. For example, a primary enabled unselected button gets
 * borderExtraWeak, a secondary enabled button gets borderStrong, and any disabled button gets
 * borderDisabled.
 */
@Composable
private fun getBorderStroke(enabled: Boolean, selected: Boolean, primary: Boolean): BorderStroke {
    return when {
        primary && (enabled && selected || enabled) -> {
            BorderStroke(
                width = ByosTheme.border.thickness.xs,
                color = ByosTheme.colors.neutral.borderExtraWeak
            )
        }

        primary -> {
            BorderStroke(
                width = ByosTheme.border.thickness.xs,
                color = ByosTheme.colors.neutral.borderDisabled
            )
        }

        !primary && (enabled && selected || enabled) -> {
            BorderStroke(
                width = ByosTheme.border.thickness.xs,
                color = ByosTheme.colors.neutral.borderStrong
            )
        }

        else -> {
            BorderStroke(
                width = ByosTheme.border.thickness.xs,
                color = ByosTheme.colors.neutral.borderDisabled
            )
        }
    }
}

/**
 * Takes no enabled argument; the disabled slots are fixed to a transparent container and
 * textDisabled content, so selected has no effect on them.
 */
@Composable
private fun getButtonColors(selected: Boolean, primary: Boolean): ButtonColors {
    // A selected button gets a fill of backgroundExtraWeak (primary) or backgroundMedium
    // (secondary); an unselected one stays transparent.
    val backgroundColor = when {
        primary && selected -> ByosTheme.colors.neutral.backgroundExtraWeak
        !primary && selected -> ByosTheme.colors.neutral.backgroundMedium
        else -> Color.Transparent
    }
    // Secondary text is always textHeavy; primary text is textHeavy only when selected and
    // textExtraWeak otherwise.
    val textColor = when {
        primary && selected -> ByosTheme.colors.neutral.textHeavy
        !primary -> ByosTheme.colors.neutral.textHeavy
        else -> ByosTheme.colors.neutral.textExtraWeak
    }
    return ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        contentColor = textColor,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = ByosTheme.colors.neutral.textDisabled
    )
}
