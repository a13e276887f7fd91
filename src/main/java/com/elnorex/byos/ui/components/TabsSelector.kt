/*
 * Draws a full-width, single-choice segmented row with one button for each string in items, and
 * shows each label upper-cased. No selection state is kept here: the caller passes selectedIndex,
 * gets the tapped index through onSelectedTab, and must pass the new index back in for the
 * highlight to move. The selected button is black with white text, and the others are white with
 * black text.
 */
package com.elnorex.byos.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elnorex.byos.ui.theme.Black
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.DevicesPreviewPhone
import com.elnorex.byos.ui.theme.White

@Composable
fun TabSelector(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    items: List<String>,
    onSelectedTab: (Int) -> Unit,
) {
    SingleChoiceSegmentedButtonRow(
        modifier = modifier.fillMaxWidth(),
    ) {
        items.forEachIndexed { index, label ->
            val shape = SegmentedButtonDefaults.itemShape(index = index, count = items.size)

            val colors = SegmentedButtonDefaults.colors(
                activeContainerColor = Black,
                activeContentColor = White,
                activeBorderColor = ByosTheme.colors.neutral.borderDisabled,
                inactiveContainerColor = White,
                inactiveContentColor = Black,
                inactiveBorderColor = ByosTheme.colors.neutral.borderDisabled,
            )

            SegmentedButton(
                selected = index == selectedIndex,
                onClick = { onSelectedTab(index) },
                shape = shape,
                colors = colors,
            ) {
                // The label is upper-cased only for display, and the callback gets the index, not
                // the text.
                Text(
                    label.uppercase(),
                    style = ByosTheme.typography.primary.headingXS,
                )
            }
        }
    }
}

@DevicesPreviewPhone
@Composable
private fun TabsSelectorPreview() {
    ByosTheme(content = ComposableSingletonsTabsSelector.tabSelectorPreview)
}
