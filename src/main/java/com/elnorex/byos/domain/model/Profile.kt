/*
 * Domain profile carrying only an office id, which may be null.
 */
package com.elnorex.byos.domain.model

data class Profile (
    val officeId: String?
)
