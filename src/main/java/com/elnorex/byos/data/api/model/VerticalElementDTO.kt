/*
 * Holds an ordered list of horizontal elements as one vertical entry.
 */
package com.elnorex.byos.data.api.model

data class VerticalElementDTO(
    val horizontalElements: List<HorizontalElementDTO>
)
