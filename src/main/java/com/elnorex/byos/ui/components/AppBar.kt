/*
 * Renders a Material 3 top app bar with a themed title, a back arrow and optional trailing
 * actions. The back arrow runs backAction when one is given and otherwise pops the NavController
 * back stack; with neither, tapping it does nothing.
 */
package com.elnorex.byos.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.elnorex.byos.ui.theme.ByosTheme

/**
 * TopAppBar and its defaults are marked experimental, so this opt-in is needed to call them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    controller: NavController? = null,
    title: String,
    backAction: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {}
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                style = ByosTheme.typography.secondary.semiBold.bodyXL.copy(fontSize = 22.sp)
            )
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    // A custom back action takes precedence over navigating back
                    if (backAction != null) {
                        backAction()
                    } else {
                        // With a null controller the tap is a no-op, and popBackStack's boolean
                        // result is ignored.
                        controller?.popBackStack()
                    }
                }
            ) {
                // The navigation icon is always shown, even when there is nothing to go back to.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Localized description"
                )
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = ByosTheme.colors.neutral.backgroundExtraWeak
        )
    )
}
