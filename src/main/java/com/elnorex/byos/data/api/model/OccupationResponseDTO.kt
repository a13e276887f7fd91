/*
 * Wraps an optional occupation list and an optional error, both null unless supplied.
 */
package com.elnorex.byos.data.api.model

data class OccupationResponseDTO (val occupation: List<OccupationDTO>? = null, val error: ErrorDTO? = null)
