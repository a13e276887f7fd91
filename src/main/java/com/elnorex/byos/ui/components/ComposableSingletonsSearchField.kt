/*
 * Holds composable lambdas that render SearchField in set states. Two lambdas pass fixed text with
 * no-op callbacks, so they always show the same value. The interactive lambda keeps the input in
 * rememberSaveable state, so typing and the clear action both update what is shown.
 */
package com.elnorex.byos.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * SEARCH FIELD
 */
object ComposableSingletonsSearchField {
  /**
   * Shows the empty state: the text stays blank because onValueChange ignores every edit.
   */
  internal var emptySearchFieldPreview: @Composable () -> Unit = {
    SearchField(
      text = "",
      label = "Find a colleague",
      onValueChange = { },
      onCleanValue = { }
    )
  }

  /**
   * Shows the filled state; the no-op callbacks mean neither typing nor clearing changes the shown
   * text.
   */
  internal var filledSearchFieldPreview: @Composable () -> Unit = {
    SearchField(
      text = "John Doe",
      label = "Find a colleague",
      onValueChange = { },
      onCleanValue = { }
    )
  }

  // this is an interactive function to show how the input
  // and eraser/clear is working
  internal var interactiveSearchFieldPreview: @Composable () -> Unit = {
    var inputValue by rememberSaveable { mutableStateOf("") }
    SearchField(
      text = inputValue,
      label = "Add members",
      onValueChange = {
        inputValue = it
      },
      onCleanValue = {
        inputValue = ""
      }
    )
  }
}
