package com.elnorex.byos.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * SEARCH FIELD
 */
object `ComposableSingletons$SearchFieldKt` {
  /**
   * The value is fixed and both callbacks do nothing, so typing changes nothing. This only renders
   * the empty-value state.
   */
  internal var lambda_1: @Composable () -> Unit = {
    SearchField(
      value = "",
      placeHolder = "Find a colleague",
      onValueChange = { },
      onClearClick = { }
    )
  }

  /**
   * Same static setup with a non-empty value, so it renders the filled state.
   */
  internal var lambda_2: @Composable () -> Unit = {
    SearchField(
      value = "John Doe",
      placeHolder = "Find a colleague",
      onValueChange = { },
      onClearClick = { }
    )
  }

  // this is an interactive function to show how the input
  // and eraser/clear is working
  internal var lambda_3: @Composable () -> Unit = {
    var inputValue by rememberSaveable { mutableStateOf("") }
    SearchField(
      value = inputValue,
      placeHolder = "Add members",
      onValueChange = {
        inputValue = it
      },
      onClearClick = {
        inputValue = ""
      }
    )
  }
}
