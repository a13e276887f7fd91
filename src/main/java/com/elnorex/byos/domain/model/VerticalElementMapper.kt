/*
 * Converts a VerticalElementDTO to the domain model, mapping each horizontal element in order.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.VerticalElementDTO

fun VerticalElementDTO.toVerticalElement(): VerticalElement = VerticalElement(horizontalElements.map { it.toHorizontalElement() })
