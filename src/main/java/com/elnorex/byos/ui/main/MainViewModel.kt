/*
 * Keeps one MainUIState in a StateFlow, starting from the defaults. Collectors read the read-only
 * uiState, and only updateUIState changes it.
 */
package com.elnorex.byos.ui.main

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MainViewModel @Inject constructor() : ViewModel() {
    private val _uiState = MutableStateFlow(MainUIState())
    val uiState: StateFlow<MainUIState> = _uiState.asStateFlow()

    /**
     * Replaces the whole state at once. A value equal to the current one emits nothing to
     * collectors.
     */
    fun updateUIState(uiState: MainUIState) {
        _uiState.value = uiState
    }
}
