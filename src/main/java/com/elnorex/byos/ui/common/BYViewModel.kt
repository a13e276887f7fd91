/*
 * Base view model holding a single UI state: subclasses supply its starting value, updateUIState
 * replaces it, and observers collect the read-only uiState.
 */
package com.elnorex.byos.ui.common

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BYViewModel<T : Any> : ViewModel() {
    val _uiState: MutableStateFlow<T> by lazy {
        MutableStateFlow(initUIStateValue())
    }

    val uiState: StateFlow<T> = _uiState.asStateFlow()

    fun updateUIState(uiState: T) {
        _uiState.value = uiState
    }

    protected abstract fun initUIStateValue(): T
}
