/*
 * Builds TeamSelectionViewModel instances for Dagger. The factory holds three providers, and each
 * get() call asks every provider for a value and passes the three values to the view model
 * constructor through newInstance. create() wraps the providers in a new factory. newInstance lets
 * a caller that already holds the repositories and logger build the view model without providers.
 */
package com.elnorex.byos.ui.teamselector;

import com.elnorex.byos.analytics.CrashLogger;
import com.elnorex.byos.data.ByosRepository;
import com.elnorex.byos.ui.data.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamSelectionViewModel_Factory implements Factory<TeamSelectionViewModel> {
  private final Provider<ByosRepository> byosRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public TeamSelectionViewModel_Factory(Provider<ByosRepository> byosRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.byosRepositoryProvider = byosRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public TeamSelectionViewModel get() {
    // The providers are read on every call rather than once in the constructor, so whether a
    // dependency is shared or recreated depends on the provider that was supplied.
    return newInstance(byosRepositoryProvider.get(), bookingRepositoryProvider.get(), crashLoggerProvider.get());
  }

  public static TeamSelectionViewModel_Factory create(
      Provider<ByosRepository> byosRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new TeamSelectionViewModel_Factory(byosRepositoryProvider, bookingRepositoryProvider, crashLoggerProvider);
  }

  public static TeamSelectionViewModel newInstance(ByosRepository byosRepository,
      BookingRepository bookingRepository, CrashLogger crashLogger) {
    return new TeamSelectionViewModel(byosRepository, bookingRepository, crashLogger);
  }
}
