package com.elnorex.byos.ui.splash;

import com.elnorex.byos.analytics.CrashLogger;
import com.elnorex.byos.data.ByosRepository;
import com.elnorex.byos.data.ConfigRepository;
import com.elnorex.byos.manager.MSALManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SplashViewModel instances for Dagger from four providers: MSALManager, ByosRepository,
 * ConfigRepository and CrashLogger. The constructor and create() only store the providers. get()
 * asks each provider for a value and passes all four to newInstance(), which calls the
 * SplashViewModel constructor directly.
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<MSALManager> msalManagerProvider;

  private final Provider<ByosRepository> byosRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public SplashViewModel_Factory(Provider<MSALManager> msalManagerProvider,
      Provider<ByosRepository> byosRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.msalManagerProvider = msalManagerProvider;
    this.byosRepositoryProvider = byosRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are queried in constructor argument order on every call, so each get()
    // produces a new SplashViewModel. Whether the manager, repositories or logger are shared
    // instances depends on how each provider is scoped.
    return newInstance(msalManagerProvider.get(), byosRepositoryProvider.get(), configRepositoryProvider.get(), crashLoggerProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<MSALManager> msalManagerProvider,
      Provider<ByosRepository> byosRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new SplashViewModel_Factory(msalManagerProvider, byosRepositoryProvider, configRepositoryProvider, crashLoggerProvider);
  }

  /**
   * Static, so code that already has all four dependencies can create the view model without
   * providers.
   */
  public static SplashViewModel newInstance(MSALManager msalManager, ByosRepository byosRepository,
      ConfigRepository configRepository, CrashLogger crashLogger) {
    return new SplashViewModel(msalManager, byosRepository, configRepository, crashLogger);
  }
}
