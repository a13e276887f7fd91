/*
 * Runs the repository's calls against the host rule's server through the client, logging, token
 * interceptor and authenticator that the network module builds. Each test stores a token before
 * calling repository(), and forces failures by putting a message under an endpoint path in the
 * server's failures map or by stopping the server.
 */
package com.elnorex.byos.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.elnorex.byos.analytics.CrashlyticsLogger
import com.elnorex.byos.data.api.BaseUrlProvider
import com.elnorex.byos.data.api.Result
import com.elnorex.byos.data.preferences.UserPreferences
import com.elnorex.byos.data.security.TokenAuthenticator
import com.elnorex.byos.data.security.TokenInterceptor
import com.elnorex.byos.data.security.TokenManager
import com.elnorex.byos.host.ByosHostRule
import com.elnorex.byos.host.ByosTestRunner
import com.elnorex.byos.inyection.NetworkModule
import com.elnorex.byos.manager.MSALManager
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(ByosTestRunner::class)
@Config(application = Application::class)
class ByosRepositoryTest {

    @get:Rule
    val host = ByosHostRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    // Made once the host rule has installed the key store.
    private val tokenManager by lazy { TokenManager(context) }
    /**
     * Gets its own preferences and logger but the same tokenManager that the interceptor reads
     * from.
     */
    private val msalManager by lazy {
        val preferences = UserPreferences(context)
        val logger = CrashlyticsLogger()
        MSALManager(context, preferences, tokenManager, MSALRepository(preferences, logger), Dispatchers.IO, logger)
    }

    /**
     * Builds a new client and service on each call, with the interceptor on tokenManager and the
     * authenticator on msalManager, so the first call creates both lazy managers.
     */
    private fun repository(): ByosRepository {
        val client = NetworkModule.provideOkHttpClient(
            NetworkModule.provideHttpLoggingInterceptor(), TokenInterceptor(tokenManager), TokenAuthenticator(msalManager)
        )
        val service = NetworkModule.provideByosService(NetworkModule.provideRetrofit(client, BaseUrlProvider()))
        return ByosRepository(tokenManager, service)
    }

    @Test
    fun errorRepliesAndFailedCallsBecomeFailures() = runBlocking {
        tokenManager.saveToken("token")
        val repository = repository()

        // A failure entry makes the server answer that path with an error, and the repository must
        // pass its message on. getBookings returns a Kotlin Result while getOffices returns the
        // app's Result type, hence the two ways of reading the message.
        host.server.failures["v1/Bookings"] = "Bookings are closed"
        host.server.failures["v1/Office"] = "Offices are closed"
        assertEquals("Bookings are closed", repository.getBookings().exceptionOrNull()?.message)
        assertEquals("Offices are closed", (repository.getOffices() as Result.Error).exception.message)

        // With the server stopped, the calls fail at the connection instead of getting a reply,
        // and both result types must still report a failure rather than throw.
        host.server.stop()
        assertTrue(repository.getHome().isFailure)
        assertTrue(repository.getProfile() is Result.Error)
    }

    @Test
    fun anotherUsersTokenLoadsTheProfileAgain() = runBlocking {
        tokenManager.saveToken("token-of-lucia")
        val repository = repository()
        assertEquals("bcn", (repository.getProfile() as Result.Success).data.officeId)

        // A different token must make the next getProfile fetch again instead of reusing the
        // profile loaded for the first token; the changed office id shows which one came back.
        tokenManager.saveToken("token-of-another-user")
        host.server.user.officeId = "zgz"
        assertEquals("zgz", (repository.getProfile() as Result.Success).data.officeId)
    }

    @Test
    fun refreshBeforeSignInIsSetUpGivesNoToken() {
        // On a thread of its own, so a refresh that never returns fails the test instead of hanging it.
        assertNull(CompletableFuture.supplyAsync { runBlocking { msalManager.refreshAccessToken() } }.get(10, TimeUnit.SECONDS))
    }

    @Test
    fun releaseBuildLogsNoBodies() {
        // Level NONE logs no request or response lines at all, so the module's interceptor must be
        // set to it.
        assertEquals(HttpLoggingInterceptor.Level.NONE, NetworkModule.provideHttpLoggingInterceptor().level)
    }
}
