/*
 * Builds SeatMapViewModel instances for Dagger from providers of ByosRepository, UserPreferences
 * and CrashLogger. Construction, either directly or through create(), only records the providers.
 * get() pulls one value from each provider and forwards them to newInstance(), which invokes the
 * SeatMapViewModel constructor.
 */
package com.elnorex.byos.ui.seatmap;

import com.elnorex.byos.analytics.CrashLogger;
import com.elnorex.byos.data.ByosRepository;
import com.elnorex.byos.data.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeatMapViewModel_Factory implements Factory<SeatMapViewModel> {
  private final Provider<ByosRepository> byosRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public SeatMapViewModel_Factory(Provider<ByosRepository> byosRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<CrashLogger> crashLoggerProvider) {
    this.byosRepositoryProvider = byosRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public SeatMapViewModel get() {
    // Each call reads the providers afresh, in constructor argument order, and yields a new
    // SeatMapViewModel. Whether the repository, preferences or logger are shared is left to each
    // provider's scoping.
    return newInstance(byosRepositoryProvider.get(), userPreferencesProvider.get(), crashLoggerProvider.get());
  }

  public static SeatMapViewModel_Factory create(Provider<ByosRepository> byosRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new SeatMapViewModel_Factory(byosRepositoryProvider, userPreferencesProvider, crashLoggerProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without
   * providers.
   */
  public static SeatMapViewModel newInstance(ByosRepository byosRepository,
      UserPreferences userPreferences, CrashLogger crashLogger) {
    return new SeatMapViewModel(byosRepository, userPreferences, crashLogger);
  }
}
