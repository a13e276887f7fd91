/*
 * Holds two composable lambdas as top-level values, so each is built once: a settings gear icon
 * and a call that renders ProfileScreen.
 */
package com.elnorex.byos.ui.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * A null contentDescription makes accessibility services treat the icon as decorative.
 */
internal val settingsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Settings,
        contentDescription = null
    )
}

internal val profileScreenPreview: @Composable () -> Unit = {
    ProfileScreen()
}
