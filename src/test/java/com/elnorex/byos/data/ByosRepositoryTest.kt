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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

    @Test
    fun errorRepliesAndFailedCallsBecomeFailures() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tokenManager = TokenManager(context).apply { saveToken("token") }
        val preferences = UserPreferences(context)
        val logger = CrashlyticsLogger()
        val msalManager = MSALManager(context, preferences, tokenManager, MSALRepository(preferences, logger), Dispatchers.IO, logger)
        val client = NetworkModule.provideOkHttpClient(
            NetworkModule.provideHttpLoggingInterceptor(), TokenInterceptor(tokenManager), TokenAuthenticator(msalManager)
        )
        val service = NetworkModule.provideByosService(NetworkModule.provideRetrofit(client, BaseUrlProvider()))
        val repository = ByosRepository(tokenManager, service)

        host.server.failures["v1/Bookings"] = "Bookings are closed"
        host.server.failures["v1/Office"] = "Offices are closed"
        assertEquals("Bookings are closed", repository.getBookings().exceptionOrNull()?.message)
        assertEquals("Offices are closed", (repository.getOffices() as Result.Error).exception.message)

        host.server.stop()
        assertTrue(repository.getHome().isFailure)
        assertTrue(repository.getProfile() is Result.Error)
    }
}
