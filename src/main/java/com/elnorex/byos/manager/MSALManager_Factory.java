/*
 * Builds MSALManager objects by reading one value from each of six stored providers and passing
 * them by position to the MSALManager constructor. The constructor and create only keep the
 * providers, and nothing is resolved until get runs. Each get call builds a new MSALManager.
 * Whether its Context, preferences, token manager, repository, dispatcher and logger are shared
 * depends on how each provider is bound. newInstance skips the providers when the caller already
 * holds all six values.
 */
package com.elnorex.byos.manager;

import android.content.Context;

import com.elnorex.byos.analytics.CrashLogger;
import com.elnorex.byos.data.MSALRepository;
import com.elnorex.byos.data.preferences.UserPreferences;
import com.elnorex.byos.data.security.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MSALManager_Factory implements Factory<MSALManager> {
  /**
   * The six provider fields are final and set once, so a factory always draws from the same
   * bindings for its whole life.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<MSALRepository> msalRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public MSALManager_Factory(Provider<Context> contextProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<MSALRepository> msalRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.contextProvider = contextProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.msalRepositoryProvider = msalRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public MSALManager get() {
    // Providers are read in the same order as the constructor parameters. If one of them throws,
    // get stops there and no MSALManager is built.
    return newInstance(contextProvider.get(), userPreferencesProvider.get(), tokenManagerProvider.get(), msalRepositoryProvider.get(), ioDispatcherProvider.get(), crashLoggerProvider.get());
  }

  public static MSALManager_Factory create(Provider<Context> contextProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<MSALRepository> msalRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new MSALManager_Factory(contextProvider, userPreferencesProvider, tokenManagerProvider, msalRepositoryProvider, ioDispatcherProvider, crashLoggerProvider);
  }

  /**
   * Arguments are passed by position, so their order must stay in step with the MSALManager
   * constructor: context, preferences, token manager, repository, I/O dispatcher, crash logger.
   */
  public static MSALManager newInstance(Context context, UserPreferences userPreferences,
      TokenManager tokenManager, MSALRepository msalRepository, CoroutineDispatcher ioDispatcher,
      CrashLogger crashLogger) {
    return new MSALManager(context, userPreferences, tokenManager, msalRepository, ioDispatcher, crashLogger);
  }
}
