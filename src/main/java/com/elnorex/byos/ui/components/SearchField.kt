/*
 * Draws a search box whose text belongs to the caller, with a dropdown of suggestions anchored
 * beneath it. Edits go out through onValueChange, and the caller must pass the new value back in
 * as text. The dropdown is open whenever the suggestion list is non-empty, so the caller opens and
 * closes it by filling or emptying that list. Three things call onCleanValue: picking an enabled
 * suggestion (after its index is reported), tapping the clear icon, and losing focus. The preview
 * keeps the text in local state so typing and clearing show up.
 */
package com.elnorex.byos.ui.components

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elnorex.byos.ui.theme.ByosTheme
import com.elnorex.byos.ui.theme.black
import com.elnorex.byos.ui.theme.white

/**
 * The text is displayed exactly as passed and is never stored here, so typing has no visible
 * effect unless the caller writes each onValueChange value back into text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    text: String = "",
    label: String? = null,
    suggestions: List<SearchFieldSuggestion> = emptyList(),
    onValueChange: (String) -> Unit = {},
    onCleanValue: () -> Unit = {},
    onSuggestionClick: (Int) -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The remembered value is overwritten on every recomposition by the next line. Local writes
    // such as closing the menu on dismiss or click hold only until the next recomposition, when a
    // list that still has items sets it back to true.
    var expanded by remember { mutableStateOf(false) }
    expanded = suggestions.isNotEmpty()
    // This holds the focus state from the previous callback, so a blur can be detected as a change
    // from focused to unfocused rather than as a plain unfocused state.
    var focused by remember { mutableStateOf(false) }
    // The empty onExpandedChange means tapping the anchor never toggles the menu. Only the
    // suggestion list and the local close calls change it.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {  },
        modifier = modifier
    ) {
        // The expanded value recomputed in onValueChange reads the suggestions from this
        // composition. That is the list as it stood before the caller reacts to the new text.
        OutlinedTextField(
            value = text,
            onValueChange = { value ->
                onValueChange(value)
                expanded = suggestions.isNotEmpty()
            },
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor()
                .border(
                    border = BorderStroke(1.dp, Color.Transparent),
                    shape = RoundedCornerShape(8.dp)
                )
                .onFocusChanged { focus ->
                    if (focused && !focus.isFocused) {
                        Log.d("SearchField", "onFocusChanged: $focus")
                        // Losing focus runs the same caller handler as the clear icon and a
                        // suggestion pick, so whatever onCleanValue resets also happens on every
                        // blur. A field composed unfocused has lost nothing, so it is not cleared.
                        onCleanValue()
                    }
                    // This is updated after the blur check, so the check compares against the
                    // previous focus state and not the current one.
                    focused = focus.isFocused
                },
            label = {
                label?.let {
                    // The label slot is filled only when label is non-null. With null, the field
                    // shows no floating label.
                    Text(
                        text = it,
                        style = ByosTheme.typography.secondary.regular.bodyS,
                        color = black,
                    )
                }
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null,
                )
            },
            trailingIcon = {
                if (text.isNotEmpty()) {
                    // The icon appears only while text is non-empty. Its click only calls
                    // onCleanValue, so the caller's handler must empty text itself or the icon
                    // stays visible.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Clear",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable { onCleanValue() },
                        tint = ByosTheme.colors.neutral.borderDisabled
                    )
                }
            },
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = white,
                unfocusedContainerColor = white,
                disabledContainerColor = ByosTheme.colors.neutral.backgroundDisabled,
                errorContainerColor = white,
                focusedBorderColor = black,
                disabledBorderColor = ByosTheme.colors.neutral.borderDisabled,
                unfocusedBorderColor = ByosTheme.colors.neutral.borderDisabled,
                errorBorderColor = ByosTheme.colors.neutral.borderDisabled,
                focusedLeadingIconColor = ByosTheme.colors.neutral.iconStrong,
                disabledLeadingIconColor = ByosTheme.colors.neutral.iconStrong,
                unfocusedLeadingIconColor = ByosTheme.colors.neutral.iconStrong,
                errorLeadingIconColor = ByosTheme.colors.neutral.iconStrong,
                focusedLabelColor = ByosTheme.colors.neutral.textStrong,
                disabledLabelColor = ByosTheme.colors.neutral.textStrong,
                unfocusedLabelColor = ByosTheme.colors.neutral.textStrong,
                errorLabelColor = ByosTheme.colors.neutral.textStrong,
            ),
            textStyle = ByosTheme.typography.secondary.regular.bodyL.copy(color = black),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )

        // An outside tap closes the menu through onDismissRequest. It reopens on the next
        // recomposition if suggestions is still non-empty.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(color = Color.White).fillMaxWidth()
        ) {
            // Each item's index is its position in the list as passed. For example, a tap on the
            // third item reports 2. Items whose selectable is false are disabled and never fire
            // onClick. On a click, the index is reported first, then onCleanValue runs, then the
            // menu closes.
            suggestions.forEachIndexed { index, suggestion ->
                DropdownMenuItem(
                    text = { Text(suggestion.title) },
                    colors = MenuDefaults.itemColors(
                        textColor = black,
                        trailingIconColor = black,
                        disabledTrailingIconColor = black,
                        leadingIconColor = black,
                        disabledLeadingIconColor = black,
                        disabledTextColor = black
                    ),
                    enabled = suggestion.selectable,
                    onClick = { onSuggestionClick(index); onCleanValue(); expanded = false }
                )
            }
        }
    }
}

/**
 * The preview always passes the same three selectable suggestions, so the dropdown stays open in
 * it.
 */
@Composable
@Preview
fun SearchFieldPreview() {
    ByosTheme {
        // This remembered state receives every onValueChange value and is emptied by onCleanValue.
        // That lets the preview show both typing and clearing.
        var text by remember { mutableStateOf("") }

        SearchField(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            suggestions = listOf(
                SearchFieldSuggestion(
                    title = "Suggestion 1",
                    subtitle = "suggestion1@example.com",
                    selectable = true
                ),
                SearchFieldSuggestion(
                    title = "Suggestion 2",
                    subtitle = "suggestion2@example.com",
                    selectable = true
                ),
                SearchFieldSuggestion(
                    title = "Suggestion 3",
                    subtitle = "suggestion3@example.com",
                    selectable = true
                ),
            ),
            onSuggestionClick = { index -> println("Suggestion $index clicked") },
            onValueChange = { text = it },
            onCleanValue = { text = "" }
        )
    }
}
