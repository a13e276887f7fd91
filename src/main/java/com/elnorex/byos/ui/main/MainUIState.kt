/*
 * Immutable state snapshot held by MainViewModel. actionGoToHome starts false until a new state
 * replaces it.
 */
package com.elnorex.byos.ui.main

data class MainUIState(
    val actionGoToHome: Boolean = false
)
