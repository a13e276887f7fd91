package com.elnorex.byos

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.elnorex.byos.data.SettingsRepository
import com.elnorex.byos.data.preferences.UserPreferences
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltAndroidApp
class ByosApplication : Hilt_ByosApplication() {

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreate() {
        // Must stay first: Hilt fills the @Inject fields during this call, and reading them any
        // earlier throws.
        super.onCreate()
        
        // Register lifecycle tracker that records when activities are paused
        registerActivityLifecycleCallbacks(AppLifecycleTracker(userPreferences))

        // Initialize the environment settings off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            // onCreate returns without waiting for this, so activities may start before it
            // finishes.
            settingsRepository.initializeEnvironment()
        }
    }

    /**
     * Stores the time of each activity pause as the app's last pause timestamp.
     */
    private class AppLifecycleTracker(
        val userPreferences: UserPreferences
    ) : Application.ActivityLifecycleCallbacks {

        /**
         * Fires on every activity pause, including switches between activities, so the stored
         * value is the latest pause of any screen.
         */
        override fun onActivityPaused(activity: Activity) {
            // Save the time when an activity is paused.
            CoroutineScope(Dispatchers.IO).launch {
                userPreferences.saveAppLastPause(System.currentTimeMillis())
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
