/*
 * Shows a read-only field with the current choice from a list and opens a menu to pick another.
 * The caller owns the selection: it passes the chosen index in and gets picks back as an index
 * through selectedEvent. Only the menu's open or closed state lives here, and it can open only
 * while enableEdition is true.
 */
package com.elnorex.byos.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.elnorex.byos.ui.model.DropDownItem
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.black

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropDownField(
    modifier: Modifier = Modifier,
    label: String? = null,
    items: List<DropDownItem>,
    selectedItem: Int,
    enableEdition: Boolean,
    selectedEvent: (Int) -> Unit,
) {
    // Open state survives recomposition; it starts closed and is reset when an item is picked or
    // the menu is dismissed.
    var expanded by remember { mutableStateOf(false) }
    // Plain local, re-read from items on every recomposition
    var selectedOption = items[selectedItem]

    // Keyed on enableEdition so the lambda is rebuilt when the flag changes and never toggles with
    // a stale value.
    val onExpandedChange: (Boolean) -> Unit = remember(enableEdition) {
        {
            // When editing is off, taps on the field do nothing, so the menu stays closed.
            if (enableEdition) {
                expanded = !expanded
            }
        }
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        modifier = modifier,
    ) {
        // The field is disabled below, so the disabled border and label colors are the ones
        // normally shown.
        val colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = black,
            unfocusedBorderColor = ByosTheme.colors.neutral.borderDisabled,
            disabledBorderColor = ByosTheme.colors.neutral.borderDisabled,
            errorBorderColor = ByosTheme.colors.neutral.borderDisabled,
            focusedLabelColor = ByosTheme.colors.neutral.textStrong,
            unfocusedLabelColor = ByosTheme.colors.neutral.textStrong,
            disabledLabelColor = ByosTheme.colors.neutral.textStrong,
            errorLabelColor = ByosTheme.colors.neutral.textStrong,
        )
        // Disabled and read-only so it takes no focus or typing. The text comes from
        // items[selectedItem], which throws if the index is outside the list, including when the
        // list is empty.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor()
                .border(BorderStroke(1.dp, Color.Transparent), RoundedCornerShape(8.dp)),
            readOnly = true,
            value = selectedOption.dropDownName,
            onValueChange = {},
            textStyle = ByosTheme.typography.secondary.regular.bodyL.copy(color = black),
            label = {
                label?.let {
                    // No label is drawn when label is null.
                    Text(
                        text = it,
                        style = ByosTheme.typography.secondary.regular.bodyS,
                    )
                }
            },
            trailingIcon = if (enableEdition) {
                {
                    Icon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = null,
                    )
                }
            } else {
                // Without editing, the arrow is hidden.
                null
            },
            enabled = false,
            shape = RoundedCornerShape(8.dp),
            colors = colors,
        )
        // Dismissing, for example by tapping outside, closes the menu without reporting a
        // selection.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .background(color = Color.White)
                .fillMaxWidth(),
        ) {
            // The shown text changes only after the caller passes the new index back. indexOf
            // reports the first equal item, so if items 0 and 2 are equal, picking item 2 reports
            // 0.
            items.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option.dropDownName,
                            style = ByosTheme.typography.secondary.regular.bodyL,
                        )
                    },
                    onClick = {
                        selectedOption = option
                        expanded = false
                        selectedEvent(items.indexOf(option))
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                )
            }
        }
    }
}
