/*
 * Wraps Firebase Remote Config for the app-update prompt: defaults are registered when the
 * singleton is built, fetchConfig pulls and activates server values, and the getters read whatever
 * values are active. Before any fetched values are activated, the getters return the defaults, so
 * the prompt text is empty and isForceUpdate is false. Fetch and activation failures are reported
 * through the injected CrashLogger.
 */
package com.elnorex.byos.data

import com.elnorex.byos.BuildConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elnorex.byos.analytics.CrashLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await

@Singleton
class ConfigRepository @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val logger: CrashLogger
) {
    init {
        val remoteConfigDefaults: MutableMap<String, Any> = HashMap()
        remoteConfigDefaults[RemoteValues.UPDATE_FORCE_UPDATE] = false
        remoteConfigDefaults[RemoteValues.UPDATE_TITLE] = ""
        remoteConfigDefaults[RemoteValues.UPDATE_SUB_TITLE] = ""
        remoteConfigDefaults[RemoteValues.UPDATE_MESSAGE] = ""
        remoteConfigDefaults[RemoteValues.UPDATE_BUTTON_TEXT] = ""
        remoteConfigDefaults[RemoteValues.UPDATE_URL] = ""
        // With BuildVersion defaulting to 0, the version check in isForceUpdate fails for any
        // positive VERSION_CODE even if ForceUpdate were true.
        remoteConfigDefaults[RemoteValues.UPDATE_VERSION] = 0
        remoteConfig.setDefaultsAsync(
            remoteConfigDefaults
        )
    }

    suspend fun fetchConfig() {
        // await waits for the fetch, then for the activation, so the getters return the fetched
        // values when this returns. A failed fetch or activation is logged, and await then rethrows
        // it to the caller.
        remoteConfig.fetch().addOnCompleteListener {
            // Only failed tasks that carry an exception are reported.
            if (!it.isSuccessful) {
                it.exception?.let { exception ->
                    logger.logException(
                        exception = exception,
                        message = "Error fetching remote config"
                    )
                }
            }
        }.await()
        // Activation is reached only after a successful fetch, because await throws on a failed
        // fetch and skips this call.
        remoteConfig.activate()
            .addOnCompleteListener {
                if (!it.isSuccessful) {
                    it.exception?.let { exception ->
                        logger.logException(
                            exception = exception,
                            message = "Error activating remote config"
                        )
                    }
                }
            }.await()
    }

    /**
     * Each getter returns the active value for its key, or the default registered in init when the
     * key has no value.
     */
    fun getUpdateTitle(): String = remoteConfig.getString(RemoteValues.UPDATE_TITLE)

    fun getUpdateSubTitle(): String = remoteConfig.getString(RemoteValues.UPDATE_SUB_TITLE)

    fun getUpdateMessage(): String = remoteConfig.getString(RemoteValues.UPDATE_MESSAGE)

    fun getUpdateButtonText(): String = remoteConfig.getString(RemoteValues.UPDATE_BUTTON_TEXT)

    fun getUpdateUrl(): String = remoteConfig.getString(RemoteValues.UPDATE_URL)

    /**
     * Example: ForceUpdate true, BuildVersion 42 and VERSION_CODE 40 gives true; with VERSION_CODE
     * 42 it gives false, since an equal version does not force.
     */
    fun isForceUpdate(): Boolean {
        // toInt keeps only the low 32 bits of the stored Long before comparing with VERSION_CODE.
        val updateVersion = remoteConfig.getLong(RemoteValues.UPDATE_VERSION).toInt()
        // Force an update only when the remote build version is newer than the installed one
        return if (!remoteConfig.getBoolean(RemoteValues.UPDATE_FORCE_UPDATE)) {
            false
        } else {
            updateVersion > BuildConfig.VERSION_CODE
        }
    }
}
