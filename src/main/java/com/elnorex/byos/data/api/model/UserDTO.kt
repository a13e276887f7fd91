/*
 * Holds one user record as immutable fields, including a selectability flag.
 */
package com.elnorex.byos.data.api.model

data class UserDTO(
    val id: String,
    val name: String,
    val givenName: String,
    val surName: String,
    val isSelectable: Boolean,
    val email: String
)
