/*
 * Draws a secondary-style button by picking a color set from the selected flag and passing every
 * other argument unchanged to the shared DSButton composable. Only the colors set this variant
 * apart. For example, selected = true gives a heavy background with extra-weak text, and false
 * gives the reverse.
 */
package com.elnorex.design_system.components.buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elnorex.byos.ui.theme.ByosTheme

@Composable
fun DSSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    price: String? = null,
    size: ButtonSize = ButtonSize.DEFAULT,
    enabled: Boolean = true,
    selected: Boolean = false,
    icons: DSButtonIcons = DSButtonIcons(),
    onClick: () -> Unit = {},
) {
    val colors = getButtonColors(selected)

    // selected is not passed on. It only changes which colors DSButton gets.
    DSButton(
        modifier = modifier,
        text = text,
        price = price,
        icons = icons,
        size = size,
        colors = colors,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * The two branches share the same disabled colors, so a disabled button looks the same whether
 * selected or not. Only the enabled container and content colors swap between heavy and
 * extra-weak.
 */
@Composable
private fun getButtonColors(selected: Boolean): ButtonColors {
    return if (selected) {
        ButtonDefaults.buttonColors(
            containerColor = ByosTheme.colors.neutral.backgroundHeavy,
            contentColor = ByosTheme.colors.neutral.textExtraWeak,
            disabledContainerColor = ByosTheme.colors.neutral.backgroundDisabled,
            disabledContentColor = ByosTheme.colors.neutral.textDisabled,
        )
    } else {
        ButtonDefaults.buttonColors(
            containerColor = ByosTheme.colors.neutral.backgroundExtraWeak,
            contentColor = ByosTheme.colors.neutral.textHeavy,
            disabledContainerColor = ByosTheme.colors.neutral.backgroundDisabled,
            disabledContentColor = ByosTheme.colors.neutral.textDisabled,
        )
    }
}
