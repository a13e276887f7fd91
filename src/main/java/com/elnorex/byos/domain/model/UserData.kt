/*
 * Immutable profile fields, all non-null strings, filled by the response mapper.
 */
package com.elnorex.byos.domain.model

data class UserData(
    val displayName: String,
    val givenName: String,
    val jobTitle: String,
    val mail: String
)
