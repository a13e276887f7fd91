/*
 * Supplies HomeViewModel objects by reading one value from each of four stored providers and
 * passing them to the HomeViewModel constructor. The constructor and create only store providers,
 * and nothing is resolved until get runs. Each get call yields a new view model. newInstance
 * builds one directly when the byos repository, preferences, booking repository and crash logger
 * are already in hand.
 */
package com.elnorex.byos.ui.home;

import com.elnorex.byos.analytics.CrashLogger;
import com.elnorex.byos.data.ByosRepository;
import com.elnorex.byos.data.preferences.UserPreferences;
import com.elnorex.byos.ui.data.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ByosRepository> byosRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public HomeViewModel_Factory(Provider<ByosRepository> byosRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.byosRepositoryProvider = byosRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are read in constructor order: byos repository, user preferences, booking
    // repository, crash logger. This differs from the booking factory, where the booking
    // repository comes before preferences.
    return newInstance(byosRepositoryProvider.get(), userPreferencesProvider.get(), bookingRepositoryProvider.get(), crashLoggerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<ByosRepository> byosRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new HomeViewModel_Factory(byosRepositoryProvider, userPreferencesProvider, bookingRepositoryProvider, crashLoggerProvider);
  }

  /**
   * Arguments go to HomeViewModel by position, so this parameter order must track the
   * HomeViewModel constructor.
   */
  public static HomeViewModel newInstance(ByosRepository byosRepository,
      UserPreferences userPreferences, BookingRepository bookingRepository,
      CrashLogger crashLogger) {
    return new HomeViewModel(byosRepository, userPreferences, bookingRepository, crashLogger);
  }
}
