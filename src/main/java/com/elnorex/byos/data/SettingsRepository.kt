/*
 * Maps the user's chosen environment name to a base URL and keeps the stored choice and the shared
 * BaseUrlProvider in step. saveEnvironment writes the name to UserPreferences and then pushes the
 * matching URL. getEnvironment reads the first stored value and, when that value is empty, stores
 * and returns Production. initializeEnvironment replays the stored choice into the provider.
 */
package com.elnorex.byos.data

import com.elnorex.byos.data.api.BaseUrlProvider
import com.elnorex.byos.data.api.ENVIRONMENT_APIARY
import com.elnorex.byos.data.api.ENVIRONMENT_INT
import com.elnorex.byos.data.api.ENVIRONMENT_PRE
import com.elnorex.byos.data.api.ENVIRONMENT_PRODUCTION
import com.elnorex.byos.data.preferences.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class SettingsRepository @Inject constructor(
    private val preferences: UserPreferences,
    private val baseUrlProvider: BaseUrlProvider
) {

    fun getEnvironments(): List<String> {
        return listOf(APIARY, INT, PRE, PRODUCTION)
    }

    suspend fun saveEnvironment(environment: String) {
        preferences.saveEnvironment(environment)
        baseUrlProvider.updateBaseUrl(getEnvironmentUrl(environment))
    }

    suspend fun getEnvironment(): String {
        val environment = preferences.environment.first()
        // No stored environment yet: persist and use the default one
        if (environment.isEmpty()) {
            saveEnvironment(DEFAULT_ENVIRONMENT)
            return DEFAULT_ENVIRONMENT
        }
        return environment
    }

    private fun getEnvironmentUrl(environment: String): String {
        // Any name not matched here falls through to the production URL, so "Production" and an
        // unknown name such as "Staging" both give ENVIRONMENT_PRODUCTION.
        return when(environment) {
            INT -> ENVIRONMENT_INT
            PRE -> ENVIRONMENT_PRE
            APIARY -> ENVIRONMENT_APIARY
            else -> ENVIRONMENT_PRODUCTION
        }
    }

    suspend fun initializeEnvironment() {
        val environment: String = getEnvironment()
        baseUrlProvider.updateBaseUrl(getEnvironmentUrl(environment))
    }

    companion object {
        const val INT = "Integration"
        const val PRE = "Preproduction"
        const val PRODUCTION = "Production"
        const val APIARY = "Apiary"
        private const val DEFAULT_ENVIRONMENT = PRODUCTION
    }
}
