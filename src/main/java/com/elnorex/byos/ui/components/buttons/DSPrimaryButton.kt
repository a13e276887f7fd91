/*
 * Provides the app's primary-style button as two overloads, one for text (with optional price and
 * icons) and one showing only a start icon. Both forward to DSButton and get their colors from
 * getButtonColors, so the selected flag alone switches the palette.
 */
package com.elnorex.byos.ui.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.design_system.components.buttons.ButtonSize
import com.elnorex.design_system.components.buttons.DSButton
import com.elnorex.design_system.components.buttons.DSButtonIcons

/**
 * Text variant. Modifier, price, size and icons pass straight through to DSButton.
 */
@Suppress("ModifierMissing")
@Composable
fun DSPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    price: String? = null,
    size: ButtonSize = ButtonSize.DEFAULT,
    enabled: Boolean = true,
    selected: Boolean = false,
    icons: DSButtonIcons = DSButtonIcons(),
    onClick: () -> Unit = {},
) {
    DSButton(
        text = text,
        modifier = modifier,
        price = price,
        icons = icons,
        size = size,
        colors = getButtonColors(selected),
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Icon-only variant. icon has no default and follows defaulted parameters, so callers usually pass
 * it by name.
 */
@Suppress("ModifierMissing")
@Composable
fun DSPrimaryButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.DEFAULT,
    enabled: Boolean = true,
    selected: Boolean = false,
    @DrawableRes icon: Int,
    onClick: () -> Unit = {},
) {
    // The single drawable becomes iconStart, and no text or price is passed.
    DSButton(
        icons = DSButtonIcons(
            iconStart = icon,
        ),
        modifier = modifier,
        size = size,
        colors = getButtonColors(selected),
        enabled = enabled,
        onClick = onClick,
    )
}

@Composable
private fun getButtonColors(selected: Boolean): ButtonColors = if (selected) {
    ButtonDefaults.buttonColors(
        containerColor = ByosTheme.colors.neutral.backgroundHeavy,
        contentColor = ByosTheme.colors.neutral.textExtraWeak,
        disabledContainerColor = ByosTheme.colors.neutral.backgroundDisabled,
        disabledContentColor = ByosTheme.colors.neutral.textDisabled,
    )
} else {
    // Unselected buttons use the primary background with heavy neutral text.
    ButtonDefaults.buttonColors(
        containerColor = ByosTheme.colors.primary.backgroundDefault,
        contentColor = ByosTheme.colors.neutral.textHeavy,
        disabledContainerColor = ByosTheme.colors.neutral.backgroundDisabled,
        disabledContentColor = ByosTheme.colors.neutral.textDisabled,
    )
}
