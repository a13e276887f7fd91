/*
 * Immutable user record holding identity, name parts, email and a selectable flag.
 */
package com.elnorex.byos.domain.model

data class User(
    val id: String,
    val name: String,
    val givenName: String,
    val surName: String,
    val isSelectable: Boolean,
    val email: String
)
