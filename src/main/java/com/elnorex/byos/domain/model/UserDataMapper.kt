/*
 * Builds UserData from the response, turning each null field into an empty string so UserData
 * never holds null.
 */
package com.elnorex.byos.domain.model

import com.elnorex.byos.data.api.model.GraphApiUserDataResponse

fun GraphApiUserDataResponse.toUserData() =
    UserData(
        displayName = displayName.orEmpty(),
        jobTitle = jobTitle.orEmpty(),
        mail = mail.orEmpty(),
        givenName = givenName.orEmpty()
    )
