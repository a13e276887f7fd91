/*
 * Renders the localized see-map text in the theme's semibold link styling.
 */
package com.elnorex.byos.ui.booking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elnorex.byos.R
import com.elnorex.byos.ui.theme.ByosTheme

/**
 * The RowScope receiver matches row-based content slots such as Material button content, so this
 * value can be passed there directly.
 */
internal val SeeMapLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.see_map),
        style = ByosTheme.typography.secondary.semiBold.bodyM,
        color = ByosTheme.colors.link.primaryDefault,
    )
}
