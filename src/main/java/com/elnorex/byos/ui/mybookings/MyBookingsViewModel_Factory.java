/*
 * Builds MyBookingsViewModel instances for Dagger from a ByosRepository provider and a CrashLogger
 * provider. create() and the constructor only keep the providers. get() asks each provider for a
 * value and passes both to newInstance(), which calls the view model's constructor.
 */
package com.elnorex.byos.ui.mybookings;

import com.elnorex.byos.analytics.CrashLogger;
import com.elnorex.byos.data.ByosRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookingsViewModel_Factory implements Factory<MyBookingsViewModel> {
  private final Provider<ByosRepository> byosRepositoryProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public MyBookingsViewModel_Factory(Provider<ByosRepository> byosRepositoryProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.byosRepositoryProvider = byosRepositoryProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public MyBookingsViewModel get() {
    return newInstance(byosRepositoryProvider.get(), crashLoggerProvider.get());
  }

  public static MyBookingsViewModel_Factory create(
      Provider<ByosRepository> byosRepositoryProvider, Provider<CrashLogger> crashLoggerProvider) {
    return new MyBookingsViewModel_Factory(byosRepositoryProvider, crashLoggerProvider);
  }

  /**
   * Being static, this lets code that already holds both dependencies build the view model without
   * wrapping them in providers.
   */
  public static MyBookingsViewModel newInstance(ByosRepository byosRepository,
      CrashLogger crashLogger) {
    return new MyBookingsViewModel(byosRepository, crashLogger);
  }
}
