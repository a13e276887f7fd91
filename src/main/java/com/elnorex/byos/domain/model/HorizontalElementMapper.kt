/*
 * Copies each field of a horizontal element transfer object one-to-one into the domain model.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.HorizontalElementDTO

internal fun HorizontalElementDTO.toHorizontalElement() = HorizontalElement(
    text = text,
    backgroundColor = backgroundColor,
    textColor = textColor,
    unitsSize = unitsSize
)
