/*
 * Draws a read-only outlined field that shows one entry of a list. When editing is enabled, a menu
 * lets the user pick another entry. The caller owns the selection: it passes the current index in
 * and gets the chosen index back through the callback, so the shown text changes only when the
 * caller recomposes with a new index. The only state remembered inside the composable is whether
 * the menu is open.
 */
package com.elnorex.byos.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elnorex.byos.ui.model.DropDownItem
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.black

/**
 * selectedItem must be a valid index into items, because an empty list or an out-of-range index
 * throws when the shown option is read.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileDropDownField(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    items: List<DropDownItem>,
    selectedItem: Int,
    enableEdition: Boolean,
    selectedEvent: (selectedIndex: Int) -> Unit
) {
    // Because this flag survives recomposition, the menu stays open through parent updates until
    // it is dismissed or an option is clicked.
    var expanded by remember { mutableStateOf(false) }
    // Plain local: the shown option is reset from selectedItem on every recomposition
    var selectedOption = items[selectedItem]

    // When enableEdition is false, taps on the anchor are ignored and the menu can never open, so
    // the field acts as a static label.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { if (enableEdition) expanded = !expanded },
        modifier = modifier
    ) {
        // readOnly together with the empty onValueChange means typing cannot change the text, so
        // only selectedItem decides what is shown.
        OutlinedTextField(
            value = selectedOption.dropDownName,
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor()
                .border(
                    BorderStroke(1.dp, Color.Transparent),
                    shape = RoundedCornerShape(8.dp)
                ),
            readOnly = true,
            leadingIcon = {
                Icon(
                    painterResource(id = icon),
                    null
                )
            },
            trailingIcon = if (enableEdition) {
                {
                    // The arrow turns with the expanded flag, so it always matches whether the
                    // menu is open.
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                }
            } else {
                // A null trailing icon removes the arrow, so a field that cannot be edited gives
                // no hint that it opens.
                null
            },
            textStyle = ByosTheme.typography.secondary.regular.bodyL.copy(color = black),
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = ByosTheme.colors.neutral.backgroundDisabled,
                errorContainerColor = ByosTheme.colors.neutral.backgroundDisabled,
                disabledContainerColor = ByosTheme.colors.neutral.backgroundDisabled,
                unfocusedContainerColor = ByosTheme.colors.neutral.backgroundDisabled,
                disabledBorderColor = ByosTheme.colors.neutral.borderDisabled,
                errorBorderColor = ByosTheme.colors.neutral.borderDisabled,
                focusedBorderColor = ByosTheme.colors.neutral.borderDisabled,
                unfocusedBorderColor = ByosTheme.colors.neutral.borderDisabled
            )
        )
        // Dismissing, for example by tapping outside the menu, closes it without reporting any
        // selection to the caller.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            Modifier
                .background(Color.White)
                .fillMaxWidth()
        ) {
            // Each click closes the menu before telling the caller. indexOf returns the first
            // equal entry, so if two items compare equal, the earlier index is reported.
            items.forEach { selectionOption ->
                DropdownMenuItem(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = {
                        Text(
                            text = selectionOption.dropDownName,
                            style = ByosTheme.typography.secondary.regular.bodyL
                        )
                    },
                    onClick = {
                        selectedOption = selectionOption
                        expanded = false
                        selectedEvent(items.indexOf(selectionOption))
                    }
                )
            }
        }
    }
}
