/*
 * Converts an occupation transfer object and parses its required date; bookingAtThisDate is left
 * at its false default.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.OccupationDTO
import com.elnorex.byos.ui.common.toLocalDate

internal fun OccupationDTO.toOccupation() = Occupation(
    date = date.toLocalDate(),
    maximum = maximum,
    current = current,
    available = available
)
