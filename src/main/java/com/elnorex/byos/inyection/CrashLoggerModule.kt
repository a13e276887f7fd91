/*
 * Binds CrashLogger to one CrashlyticsLogger instance, created once and shared wherever
 * CrashLogger is injected.
 */
package com.elnorex.byos.inyection

import com.elnorex.byos.analytics.CrashLogger
import com.elnorex.byos.analytics.CrashlyticsLogger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object CrashLoggerModule {

    @Singleton
    @Provides
    fun providesCrashLogger(): CrashLogger {
        return CrashlyticsLogger()
    }
}
