/*
 * Checks that the settings repository lists four environment names, pushes each one's URL into the
 * BaseUrlProvider it was given when that name is saved, and falls back to Production when the
 * stored name is empty.
 */
package com.elnorex.byos.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.elnorex.byos.data.api.BaseUrlProvider
import com.elnorex.byos.data.api.ENVIRONMENT_APIARY
import com.elnorex.byos.data.api.ENVIRONMENT_INT
import com.elnorex.byos.data.api.ENVIRONMENT_PRE
import com.elnorex.byos.data.api.ENVIRONMENT_PRODUCTION
import com.elnorex.byos.data.preferences.UserPreferences
import com.elnorex.byos.host.ByosTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(ByosTestRunner::class)
@Config(application = Application::class)
class SettingsRepositoryTest {

    @Test
    fun environmentsMapToTheirUrlsAndProductionIsTheDefault() = runBlocking {
        val baseUrlProvider = BaseUrlProvider()
        val repository = SettingsRepository(UserPreferences(ApplicationProvider.getApplicationContext()), baseUrlProvider)

        assertEquals(listOf("Apiary", "Integration", "Preproduction", "Production"), repository.getEnvironments())

        val urls = mapOf(
            "Apiary" to ENVIRONMENT_APIARY, "Integration" to ENVIRONMENT_INT,
            "Preproduction" to ENVIRONMENT_PRE, "Production" to ENVIRONMENT_PRODUCTION
        )
        // Each save must update the shared provider at once, and getEnvironment must read back the
        // same name.
        for ((name, url) in urls) {
            repository.saveEnvironment(name)
            assertEquals(url, baseUrlProvider.baseUrl)
            assertEquals(name, repository.getEnvironment())
        }

        // An empty stored name counts as none: the start-up stores the default and sets its URL.
        repository.saveEnvironment("")
        // The URL is blanked as well, so the checks below show that initializeEnvironment sets the
        // Production URL itself and that the value is not left over from the loop, whose last
        // round also saved Production.
        baseUrlProvider.updateBaseUrl("")
        repository.initializeEnvironment()
        assertEquals("Production", repository.getEnvironment())
        assertEquals(ENVIRONMENT_PRODUCTION, baseUrlProvider.baseUrl)
    }
}
