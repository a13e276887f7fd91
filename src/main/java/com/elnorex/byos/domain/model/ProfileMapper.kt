/*
 * Maps a profile response DTO to a Profile, copying only the office id.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.ProfileResponseDTO

fun ProfileResponseDTO.toProfile(): Profile {
    return Profile(
        officeId
    )
}
