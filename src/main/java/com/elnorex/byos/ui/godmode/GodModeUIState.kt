/*
 * Immutable godmode screen state: loaded environments plus the selected index, where -1 means
 * none.
 */
package com.elnorex.byos.ui.godmode

data class GodModeUIState(
    val environments: List<Environment> = emptyList(),
    val selectedEnvironment: Int = -1
)
