/*
 * Gives the dependency graph one shared FirebaseRemoteConfig, the library's default instance, as a
 * singleton.
 */
package com.elnorex.byos.inyection

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ConfigModule {

    @Provides
    @Singleton
    fun provideRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
