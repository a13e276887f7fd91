/*
 * Carries a nullable user list and a nullable error, each independently optional.
 */
package com.elnorex.byos.data.api.model

data class UsersResponseDTO(
    val users: List<UserDTO>?,
    val error: ErrorDTO?
)
