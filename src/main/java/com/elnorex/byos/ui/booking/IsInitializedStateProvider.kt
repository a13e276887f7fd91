/*
 * Each call creates a new Compose MutableState that starts at false, so state made by earlier
 * calls is never reused.
 */
package com.elnorex.byos.ui.booking

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class IsInitializedStateProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
