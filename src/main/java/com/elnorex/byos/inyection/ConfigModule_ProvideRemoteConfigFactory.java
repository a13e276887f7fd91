/*
 * Exposes the FirebaseRemoteConfig from ConfigModule.provideRemoteConfig() as a Dagger factory;
 * the factory has no state, so create() returns one shared object.
 */
package com.elnorex.byos.inyection;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig();
  }

  public static ConfigModule_ProvideRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideRemoteConfig() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive null from here.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideRemoteConfig());
  }

  private static final class InstanceHolder {
    private static final ConfigModule_ProvideRemoteConfigFactory INSTANCE = new ConfigModule_ProvideRemoteConfigFactory();
  }
}
