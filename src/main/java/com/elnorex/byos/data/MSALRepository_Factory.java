/*
 * Supplies MSALRepository instances to Dagger from UserPreferences and CrashLogger providers. The
 * providers are stored by the constructor or create(), and get() resolves both, in that order,
 * then calls newInstance, which forwards them to the MSALRepository constructor.
 */
package com.elnorex.byos.data;

import com.elnorex.byos.analytics.CrashLogger;
import com.elnorex.byos.data.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MSALRepository_Factory implements Factory<MSALRepository> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public MSALRepository_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public MSALRepository get() {
    // Nothing is cached here: every call builds a fresh repository, so any reuse has to come from
    // whatever wraps this factory.
    return newInstance(userPreferencesProvider.get(), crashLoggerProvider.get());
  }

  public static MSALRepository_Factory create(Provider<UserPreferences> userPreferencesProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new MSALRepository_Factory(userPreferencesProvider, crashLoggerProvider);
  }

  public static MSALRepository newInstance(UserPreferences userPreferences,
      CrashLogger crashLogger) {
    return new MSALRepository(userPreferences, crashLogger);
  }
}
