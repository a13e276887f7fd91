/*
 * Holds a nullable office id and error; as a plain class it gets no generated equals, toString or
 * copy.
 */
package com.elnorex.byos.data.api.model

class ProfileResponseDTO(
    val officeId: String?,
    val error: ErrorDTO?
)
