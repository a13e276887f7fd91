/*
 * Holds a user's required id plus optional name, job title and mail fields, each nullable.
 */
package com.elnorex.byos.data.api.model

data class GraphApiUserDataResponse(
    val id: String,
    val displayName: String?,
    val givenName: String?,
    val jobTitle: String?,
    val mail: String?
)
