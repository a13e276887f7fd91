/*
 * Adds the token stored by TokenManager to each outgoing request as a Bearer Authorization header,
 * reading it fresh before every call so a newly saved token takes effect at once.
 */
package com.elnorex.byos.data.security

import android.util.Log
import com.elnorex.byos.data.api.HEADER_AUTHORIZATION
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor @Inject constructor(private val tokenManager: TokenManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp thread until the DataStore read finishes, since intercept
        // cannot suspend.
        val token = runBlocking { tokenManager.getToken() }
        val request = chain.request()
            .newBuilder()
            .apply {
                // With no stored token the request goes out unchanged; addHeader appends rather
                // than replacing any Authorization value already present.
                if (token != null) {
                    Log.d("TokenInterceptor", "Token attached")
                    addHeader(HEADER_AUTHORIZATION, "Bearer $token")
                }
            }
            .build()
        return chain.proceed(request)
    }
}
