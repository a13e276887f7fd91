/*
 * Provides a composable lambda that renders TabSelector with two labels. The selected index lives
 * in local state and is written back by onSelectedTab, so tapping a tab redraws it as selected.
 */
package com.elnorex.byos.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.elnorex.byos.ui.theme.ByosTheme

object ComposableSingletonsTabsSelector {
    /**
     * Starts at index 0, the first label. Plain remember is not kept across configuration changes,
     * so the selection then resets to 0.
     */
    internal var tabSelectorPreview: @Composable () -> Unit = {
        var selectedIndex by remember { mutableIntStateOf(0) }
        TabSelector(
            modifier = Modifier.padding(horizontal = ByosTheme.spacing.l),
            selectedIndex = selectedIndex,
            items = listOf(
                "Hot Desk",
                "Team Desk"
            ),
            onSelectedTab = { index ->
                selectedIndex = index
            }
        )
    }
}
