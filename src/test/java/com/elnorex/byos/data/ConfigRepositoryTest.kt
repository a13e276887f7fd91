/*
 * Checks the force-update rule of the config repository against remote config values served by the
 * host rule's server.
 */
package com.elnorex.byos.data

import android.app.Application
import com.elnorex.byos.analytics.CrashlyticsLogger
import com.elnorex.byos.host.ByosHostRule
import com.elnorex.byos.host.ByosTestRunner
import com.elnorex.byos.inyection.ConfigModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(ByosTestRunner::class)
@Config(application = Application::class)
class ConfigRepositoryTest {

    @get:Rule
    val host = ByosHostRule()

    @Test
    fun forcesAnUpdateOnlyWhenForcedAndTheBuildVersionIsNewerThan7() = runBlocking {
        val repository = ConfigRepository(ConfigModule.provideRemoteConfig(), CrashlyticsLogger())

        // Sets both keys on the server, fetches, then reads the flag, so each case rests on a
        // fresh fetch. Before any fetch the flag is false. Traced: true with 8 gives true, true
        // with 7 gives false because 7 is not newer, and false with 8 gives false.
        suspend fun forceUpdate(force: String, version: String): Boolean {
            host.server.remoteConfig["ForceUpdate"] = force
            host.server.remoteConfig["BuildVersion"] = version
            repository.fetchConfig()
            return repository.isForceUpdate()
        }

        assertEquals(false, repository.isForceUpdate())
        assertEquals(true, forceUpdate("true", "8"))
        assertEquals(false, forceUpdate("true", "7"))
        assertEquals(false, forceUpdate("false", "8"))
    }
}
