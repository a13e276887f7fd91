/*
 * Holds one vertical element as an ordered list of horizontal elements.
 */
package com.elnorex.byos.domain.model

data class VerticalElement(val horizontalElements: List<HorizontalElement>)
