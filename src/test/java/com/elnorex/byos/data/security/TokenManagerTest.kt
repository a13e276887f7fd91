package com.elnorex.byos.data.security

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.elnorex.byos.host.ByosHostRule
import com.elnorex.byos.host.ByosTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(ByosTestRunner::class)
@Config(application = Application::class)
class TokenManagerTest {

    @get:Rule
    val host = ByosHostRule()

    @Test
    fun savedTokenIsReadBackByAnotherInstance() = runBlocking {
        TokenManager(ApplicationProvider.getApplicationContext()).saveToken("access-token-1")

        assertEquals("access-token-1", TokenManager(ApplicationProvider.getApplicationContext()).getToken())
    }
}
