/*
 * Holds the five strings the update screen shows; each defaults to empty.
 */
package com.elnorex.byos.ui.update

internal data class UpdateUIState(
    val title: String = "",
    val subTitle: String = "",
    val message: String = "",
    val buttonText: String = "",
    val actionGoToUrl: String = "",
)
