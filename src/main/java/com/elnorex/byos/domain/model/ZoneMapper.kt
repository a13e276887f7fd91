/*
 * Builds a Zone from a ZoneDTO, converting each header and footer row in its original order.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.ZoneDTO

fun ZoneDTO.toZone(): Zone = Zone(
    zoneId = zoneId,
    zoneName = zoneName,
    verticalHeaders = verticalHeaders.map { it.toVerticalElement() },
    verticalFooters = verticalFooters.map { it.toVerticalElement() }
)
