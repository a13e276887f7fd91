/*
 * Builds LoginViewModel instances for Dagger from three providers, one each for MSALManager,
 * ByosRepository and CrashLogger. The constructor and create() only store the providers. get()
 * pulls one value from each provider and hands them to newInstance(), which calls the
 * LoginViewModel constructor directly.
 */
package com.elnorex.byos.ui.login;

import com.elnorex.byos.analytics.CrashLogger;
import com.elnorex.byos.data.ByosRepository;
import com.elnorex.byos.manager.MSALManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<MSALManager> msalManagerProvider;

  private final Provider<ByosRepository> byosRepositoryProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public LoginViewModel_Factory(Provider<MSALManager> msalManagerProvider,
      Provider<ByosRepository> byosRepositoryProvider, Provider<CrashLogger> crashLoggerProvider) {
    this.msalManagerProvider = msalManagerProvider;
    this.byosRepositoryProvider = byosRepositoryProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are read on every call, in constructor argument order, so each get() returns a
    // new LoginViewModel. Whether the three dependencies are shared between view models depends on
    // how each provider is scoped.
    return newInstance(msalManagerProvider.get(), byosRepositoryProvider.get(), crashLoggerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<MSALManager> msalManagerProvider,
      Provider<ByosRepository> byosRepositoryProvider, Provider<CrashLogger> crashLoggerProvider) {
    return new LoginViewModel_Factory(msalManagerProvider, byosRepositoryProvider, crashLoggerProvider);
  }

  public static LoginViewModel newInstance(MSALManager msalManager, ByosRepository byosRepository,
      CrashLogger crashLogger) {
    return new LoginViewModel(msalManager, byosRepository, crashLogger);
  }
}
