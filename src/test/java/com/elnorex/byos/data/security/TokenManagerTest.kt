/*
 * Checks that a saved token is read back by a new TokenManager, and that a token whose key store
 * entry has been deleted reads as null instead of failing, after which a new token can be saved
 * and read again.
 */
package com.elnorex.byos.data.security

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.elnorex.byos.host.ByosHostRule
import com.elnorex.byos.host.ByosTestRunner
import kotlinx.coroutines.runBlocking
import java.security.KeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        // This instance and the one that reads are separate, so the read can only succeed through
        // what was stored, not through memory.
        TokenManager(ApplicationProvider.getApplicationContext()).saveToken("access-token-1")

        assertEquals("access-token-1", TokenManager(ApplicationProvider.getApplicationContext()).getToken())
    }

    @Test
    fun tokenOfALostKeyIsDroppedAsNone() = runBlocking {
        TokenManager(ApplicationProvider.getApplicationContext()).saveToken("access-token-1")
        // As after a restore from backup: the stored token is there, its key is not.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry("secure_token_key")

        // A fresh instance, made after the key store entry was deleted.
        val tokenManager = TokenManager(ApplicationProvider.getApplicationContext())
        assertNull(tokenManager.getToken())
        tokenManager.saveToken("access-token-2")
        assertEquals("access-token-2", tokenManager.getToken())
    }
}
