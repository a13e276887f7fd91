/*
 * Supplies ConfigRepository instances to Dagger by pairing a FirebaseRemoteConfig with a
 * CrashLogger. Construction only stores the providers; nothing is resolved until get(), which
 * pulls one value from each provider and passes both to newInstance.
 */
package com.elnorex.byos.data;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.elnorex.byos.analytics.CrashLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<CrashLogger> loggerProvider;

  public ConfigRepository_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<CrashLogger> loggerProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ConfigRepository get() {
    // Creates a new ConfigRepository per call; whether the remote config or logger is shared
    // between calls depends on the providers passed in.
    return newInstance(remoteConfigProvider.get(), loggerProvider.get());
  }

  public static ConfigRepository_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<CrashLogger> loggerProvider) {
    return new ConfigRepository_Factory(remoteConfigProvider, loggerProvider);
  }

  public static ConfigRepository newInstance(FirebaseRemoteConfig remoteConfig,
      CrashLogger logger) {
    return new ConfigRepository(remoteConfig, logger);
  }
}
