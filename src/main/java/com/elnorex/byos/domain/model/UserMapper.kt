/*
 * Maps UserDTO to User by position and defines a default user id constant.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.UserDTO

const val ID_USER_DEFAULT = "-1"

fun UserDTO.toUser() = User(
    id, name, givenName, surName, isSelectable, email
)
