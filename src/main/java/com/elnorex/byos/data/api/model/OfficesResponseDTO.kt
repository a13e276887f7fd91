/*
 * Carries a nullable list of offices together with a nullable error object.
 */
package com.elnorex.byos.data.api.model

data class OfficesResponseDTO(
    val offices: List<OfficeDTO>?,
    val error: ErrorDTO?
)
