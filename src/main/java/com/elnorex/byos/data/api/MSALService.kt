/*
 * Reads the signed-in user's Graph profile and raw photo bytes, sending the caller's bearer token
 * as the authorization header on each call.
 */
package com.elnorex.byos.data.api

import com.elnorex.byos.data.api.model.GraphApiUserDataResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header

interface MSALService {
    @GET("v1.0/me")
    suspend fun graphUserData(@Header(HEADER_AUTHORIZATION) bearerToken: String): GraphApiUserDataResponse

    @GET("v1.0/me/photo/\$value")
    suspend fun graphUserPhoto(@Header(HEADER_AUTHORIZATION) bearerToken: String): ResponseBody
}
