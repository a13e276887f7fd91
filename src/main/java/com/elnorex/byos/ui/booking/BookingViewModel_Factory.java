/*
 * Supplies BookingViewModel objects by reading one value from each of four stored providers and
 * handing them to the BookingViewModel constructor. Providers are stored by create or the
 * constructor and only read inside get. Each call therefore returns a new view model built from
 * whatever the providers yield at that moment. newInstance builds the view model directly for
 * callers that already hold the four dependencies.
 */
package com.elnorex.byos.ui.booking;

import com.elnorex.byos.analytics.CrashLogger;
import com.elnorex.byos.data.ByosRepository;
import com.elnorex.byos.data.preferences.UserPreferences;
import com.elnorex.byos.ui.data.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingViewModel_Factory implements Factory<BookingViewModel> {
  private final Provider<ByosRepository> byosRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public BookingViewModel_Factory(Provider<ByosRepository> byosRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.byosRepositoryProvider = byosRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public BookingViewModel get() {
    // The order here is byos repository, booking repository, user preferences, crash logger. The
    // home factory puts preferences before the booking repository, so arguments can't be copied
    // between the two as they stand.
    return newInstance(byosRepositoryProvider.get(), bookingRepositoryProvider.get(), userPreferencesProvider.get(), crashLoggerProvider.get());
  }

  public static BookingViewModel_Factory create(Provider<ByosRepository> byosRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new BookingViewModel_Factory(byosRepositoryProvider, bookingRepositoryProvider, userPreferencesProvider, crashLoggerProvider);
  }

  /**
   * Parameter order must match the BookingViewModel constructor exactly, because all four values
   * are passed by position.
   */
  public static BookingViewModel newInstance(ByosRepository byosRepository,
      BookingRepository bookingRepository, UserPreferences userPreferences,
      CrashLogger crashLogger) {
    return new BookingViewModel(byosRepository, bookingRepository, userPreferences, crashLogger);
  }
}
