/*
 * Error payload whose message may be absent, so it is nullable.
 */
package com.elnorex.byos.data.api.model

data class ErrorDTO(
    val message: String?
)
