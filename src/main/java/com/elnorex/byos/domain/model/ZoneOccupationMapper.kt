/*
 * Copies a ZoneOccupationDTO field by field into a ZoneOccupation, without checking the counts.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.ZoneOccupationDTO

fun ZoneOccupationDTO.toZoneOccupation(): ZoneOccupation = ZoneOccupation(name = name, maximum = maximum, current = current, available = available)
