/*
 * Answers OkHttp authentication challenges, which OkHttp raises on a 401 response, by asking
 * MSALManager for a new access token and retrying the failed request with it as a Bearer
 * Authorization header.
 */
package com.elnorex.byos.data.security

import com.elnorex.byos.data.api.HEADER_AUTHORIZATION
import com.elnorex.byos.manager.MSALManager
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator @Inject constructor(
    private val msalManager: MSALManager
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Holding this instance's lock makes concurrent challenges refresh one at a time instead
        // of in parallel.
        synchronized(this) {
            val newAccessToken = runBlocking {
                msalManager.refreshAccessToken()
            }

            return if (newAccessToken != null) {
                response.request.newBuilder()
                    .header(HEADER_AUTHORIZATION, "Bearer $newAccessToken")
                    .build()
            } else {
                // Returning null tells OkHttp to stop retrying and hand the failing response back
                // to the caller.
                null
            }
        }
    }
}
