/*
 * Draws the design system's filled and outlined buttons as Compose composables that share one
 * layout recipe. Each function turns ButtonSize into a height, a label style and an icon size. It
 * then picks width and padding based on whether text is present, and lays out an optional start
 * icon, a label row with an optional price, and an optional end icon inside the Material3 button's
 * content row. The two functions differ in the container and border, and in how the label style
 * and uppercasing are chosen: DSButton honours allCaps and a textStyle override, while
 * DSOutlinedButton uppercases whenever no price is given.
 */
package com.elnorex.design_system.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elnorex.byos.ui.theme.ByosTheme

/**
 * Fixed button heights per size; the same value also becomes the width of an icon-only button.
 */
private val ButtonHeightDefault = 44.dp
private val ButtonHeightSmall = 32.dp

/**
 * Both icon sizes are 16.dp, so icons do not scale with ButtonSize.
 */
private val IconSizeDefault = 16.dp
private val IconSizeSmall = 16.dp

/**
 * Basic button.
 *
 * @param modifier Modifier for the button.
 * @param text Text to be displayed.
 * @param price Price to be displayed.
 * @param icons [DSButtonIcons] with the start and end icons.
 * @param size Size of the button.
 * @param colors Initial setup of colors.
 * @param enabled Controls the enabled state of the button. When false, this component will not respond to user input.
 * @param allCaps Whether the text should be displayed in uppercase or not.
 * @param textStyle Text style.
 * @param onClick Triggered action when clicked.
 */
@Suppress("LongParameterList")
@Composable
fun DSButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    price: String? = null,
    icons: DSButtonIcons = DSButtonIcons(),
    size: ButtonSize,
    colors: ButtonColors,
    enabled: Boolean,
    allCaps: Boolean = true,
    textStyle: TextStyle? = null,
    onClick: () -> Unit,
) {
    val buttonHeight = when (size) {
        ButtonSize.DEFAULT -> ButtonHeightDefault
        ButtonSize.SMALL -> ButtonHeightSmall
    }
    // An explicit textStyle always wins. Otherwise a heading style is used only when there is no
    // price and allCaps is true, and the semibold body style is used in every other case. For
    // example, price "9,99" at DEFAULT gives bodyL, while no price with allCaps false at SMALL
    // gives bodyM.
    val labelStyle = textStyle ?: if (price == null && allCaps) {
        when (size) {
            ButtonSize.DEFAULT -> ByosTheme.typography.primary.headingXS
            ButtonSize.SMALL -> ByosTheme.typography.primary.headingXXS
        }
    } else {
        when (size) {
            ButtonSize.DEFAULT -> ByosTheme.typography.secondary.semiBold.bodyL
            ButtonSize.SMALL -> ByosTheme.typography.secondary.semiBold.bodyM
        }
    }
    val iconSize = when (size) {
        ButtonSize.DEFAULT -> IconSizeDefault
        ButtonSize.SMALL -> IconSizeSmall
    }

    // With no text the width is set to the height, so an icon-only SMALL button becomes a 32.dp by
    // 32.dp square.
    val buttonModifier = if (text == null) modifier.width(buttonHeight) else modifier
    // Zero padding keeps a lone icon centred in the square. With a label, only horizontal padding
    // is set, so top and bottom padding are zero and the fixed height controls the vertical size.
    val contentPadding = if (text == null) {
        PaddingValues(0.dp)
    } else {
        PaddingValues(start = ByosTheme.spacing.l, end = ByosTheme.spacing.l)
    }

    Button(
        onClick = onClick,
        modifier = buttonModifier.height(buttonHeight),
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // Material3 Button already places its content in a row scope; this inner Row groups icons,
        // label and price so they centre vertically.
        Row(verticalAlignment = Alignment.CenterVertically) {
            icons.iconStart?.let { icon ->
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                )
                // The gap after the start icon is added only when a label follows, so an icon-only
                // button has no stray offset.
                text?.let { Spacer(Modifier.width(ByosTheme.spacing.s)) }
            }
            text?.let {
                // With IconAlignment.BUTTON the label row takes all remaining width via weight,
                // pinning the icons to the button edges and centring the text between them.
                // Otherwise all content sits together as one group.
                Row(
                    modifier = if (icons.iconAlignment == IconAlignment.BUTTON) Modifier.weight(1f) else Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This top offset is applied only when a price is shown. Together with
                    // Alignment.Top, it lowers the smaller label so it lines up against the larger
                    // price heading.
                    val spacing = when (size) {
                        ButtonSize.DEFAULT -> ByosTheme.spacing.xs
                        ButtonSize.SMALL -> ByosTheme.spacing.xxs
                    }
                    // Uppercasing follows the same price/allCaps condition as the heading style,
                    // so a priced label keeps its original casing.
                    Text(
                        text = if (price == null && allCaps) it.uppercase() else it,
                        modifier = Modifier.padding(top = if (price == null) 0.dp else spacing),
                        textAlign = TextAlign.Center,
                        style = labelStyle,
                    )
                    // The price always uses a large heading style and is always uppercased,
                    // whatever allCaps or textStyle say.
                    price?.let {
                        val priceStyle = when (size) {
                            ButtonSize.DEFAULT -> ByosTheme.typography.primary.headingL
                            ButtonSize.SMALL -> ByosTheme.typography.primary.headingM
                        }
                        Spacer(Modifier.width(ByosTheme.spacing.s))
                        Text(text = it.uppercase(), style = priceStyle)
                    }
                }
            }
            // The end icon always gets a leading spacer, whether or not a label or start icon
            // comes before it.
            icons.iconEnd?.let { endIcon ->
                Spacer(Modifier.width(ByosTheme.spacing.s))
                Icon(
                    painter = painterResource(id = endIcon),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                )
            }
        }
    }
}

/**
 * Basic outlined button.
 *
 * @param modifier Modifier for the button.
 * @param text Text to be displayed.
 * @param price Price to be displayed.
 * @param icons [DSButtonIcons] with the start and end icons.
 * @param size Size of the button.
 * @param colors Initial setup of colors.
 * @param border Border to be displayed.
 * @param enabled Controls the enabled state of the button. When false, this component will not respond to user input.
 * @param onClick Triggered action when clicked.
 */
@Composable
fun DSOutlinedButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    price: String? = null,
    icons: DSButtonIcons = DSButtonIcons(),
    size: ButtonSize,
    colors: ButtonColors,
    border: BorderStroke,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Height, icon size, width and padding follow the same rules as DSButton, so the two button
    // kinds line up when placed side by side.
    val buttonHeight = when (size) {
        ButtonSize.DEFAULT -> ButtonHeightDefault
        ButtonSize.SMALL -> ButtonHeightSmall
    }
    // There is no allCaps or textStyle here: the choice depends only on price. No price gives a
    // heading style (headingXS or headingXXS), and a price gives semibold body text.
    val labelStyle = if (price != null) {
        when (size) {
            ButtonSize.DEFAULT -> ByosTheme.typography.secondary.semiBold.bodyL
            ButtonSize.SMALL -> ByosTheme.typography.secondary.semiBold.bodyM
        }
    } else {
        when (size) {
            ButtonSize.DEFAULT -> ByosTheme.typography.primary.headingXS
            ButtonSize.SMALL -> ByosTheme.typography.primary.headingXXS
        }
    }
    val iconSize = when (size) {
        ButtonSize.DEFAULT -> IconSizeDefault
        ButtonSize.SMALL -> IconSizeSmall
    }

    // Same square rule as the filled button: with no text, the width equals the height for the
    // given size.
    val buttonModifier = if (text == null) modifier.width(buttonHeight) else modifier
    val contentPadding = if (text == null) {
        PaddingValues(0.dp)
    } else {
        PaddingValues(start = ByosTheme.spacing.l, end = ByosTheme.spacing.l)
    }

    OutlinedButton(
        onClick = onClick,
        modifier = buttonModifier.height(buttonHeight),
        enabled = enabled,
        colors = colors,
        border = border,
        contentPadding = contentPadding,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The start icon gets a spacer only when text follows it, matching the filled variant.
            icons.iconStart?.let { icon ->
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                )
                text?.let { Spacer(Modifier.width(ByosTheme.spacing.s)) }
            }
            text?.let {
                // With IconAlignment.BUTTON the label row stretches across the free width, pushing
                // the icons to the edges.
                Row(
                    modifier = if (icons.iconAlignment == IconAlignment.BUTTON) Modifier.weight(1f) else Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    val spacing = when (size) {
                        ButtonSize.DEFAULT -> ByosTheme.spacing.xs
                        ButtonSize.SMALL -> ByosTheme.spacing.xxs
                    }
                    // Unlike DSButton, the label is uppercased whenever no price is given, since
                    // there is no allCaps switch.
                    Text(
                        text = if (price == null) it.uppercase() else it,
                        modifier = Modifier.padding(top = if (price == null) 0.dp else spacing),
                        textAlign = TextAlign.Center,
                        style = labelStyle,
                    )
                    // The price is shown uppercased in headingL or headingM, after a fixed gap
                    // from the label.
                    price?.let {
                        val priceStyle = when (size) {
                            ButtonSize.DEFAULT -> ByosTheme.typography.primary.headingL
                            ButtonSize.SMALL -> ByosTheme.typography.primary.headingM
                        }
                        Spacer(Modifier.width(ByosTheme.spacing.s))
                        Text(text = it.uppercase(), style = priceStyle)
                    }
                }
            }

            // The end icon is drawn after its spacer at the same size as the start icon.
            icons.iconEnd?.let { endIcon ->
                Spacer(Modifier.width(ByosTheme.spacing.s))
                Icon(
                    painter = painterResource(id = endIcon),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                )
            }
        }
    }
}
