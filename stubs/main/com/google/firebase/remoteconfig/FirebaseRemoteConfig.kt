// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not served here.
// fetch() GETs "<byos.server.url>remote-config" (a JSON object of key -> value) off the main
// thread and fails without that system property; activate() makes the fetched values active and
// keeps them in the app's SharedPreferences, so they outlive a restart as the real ones do; the
// getters read the active values, else the defaults. getInstance() takes the application from
// ActivityThread.currentApplication() (the real client gets it from its init provider).
package com.google.firebase.remoteconfig

import android.app.ActivityThread
import android.app.Application
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import org.json.JSONObject

class FirebaseRemoteConfig private constructor(private val application: Application) {
    private val active = application.getSharedPreferences("remote_config_standin", Context.MODE_PRIVATE)
    private val defaults = ConcurrentHashMap<String, String>()
    @Volatile
    private var fetched: Map<String, String>? = null

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.putAll(defaults.mapValues { it.value.toString() })
        return Tasks.forResult(null)
    }

    fun fetch(): Task<Void?> = inBackground {
        val base = System.getProperty("byos.server.url")
            ?: throw IllegalStateException("byos.server.url is not set: no Remote Config server")
        val connection = URL(base + "remote-config").openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != 200) throw IllegalStateException("Remote Config fetch: HTTP ${connection.responseCode}")
            val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            fetched = json.keys().asSequence().associateWith { json.get(it).toString() }
        } finally {
            connection.disconnect()
        }
        null
    }

    /**
     * True when fetched values were made active, false when there was nothing new to activate. The
     * values are active when this returns (the real client finishes a little later).
     */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        fetched = null
        active.edit().clear().apply { values.forEach { (key, value) -> putString(key, value) } }.commit()
        return Tasks.forResult(true)
    }

    fun getString(key: String): String = active.getString(key, null) ?: defaults[key] ?: ""

    fun getLong(key: String): Long = getString(key).toDoubleOrNull()?.toLong() ?: 0L

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    private fun <T> inBackground(work: () -> T): Task<T> {
        val source = TaskCompletionSource<T>()
        executor.execute {
            try {
                source.setResult(work())
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    companion object {
        private val executor = Executors.newCachedThreadPool { Thread(it, "remote-config").apply { isDaemon = true } }
        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        /** One instance per application (a new Robolectric test brings a new application). */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val application = ActivityThread.currentApplication()
            return instance?.takeIf { it.application === application }
                ?: FirebaseRemoteConfig(application).also { instance = it }
        }
    }
}
