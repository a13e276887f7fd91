/*
 * Pairs a required, non-null schedule list with an optional error object.
 */
package com.elnorex.byos.data.api.model

data class HomeResponseDTO(
    val schedules: List<ScheduleDTO>,
    val error: ErrorDTO?,
)
