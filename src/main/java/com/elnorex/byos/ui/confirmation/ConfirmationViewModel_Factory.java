/*
 * Creates ConfirmationViewModel objects from a single BookingRepository provider, which is stored
 * at construction and read on each get call. create wraps a provider in a new factory, and
 * newInstance builds the view model directly when the repository is already at hand.
 */
package com.elnorex.byos.ui.confirmation;

import com.elnorex.byos.ui.data.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationViewModel_Factory implements Factory<ConfirmationViewModel> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  public ConfirmationViewModel_Factory(Provider<BookingRepository> bookingRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public ConfirmationViewModel get() {
    // A new view model is built on every call. Whether the repository inside it is shared depends
    // on how the provider is bound.
    return newInstance(bookingRepositoryProvider.get());
  }

  public static ConfirmationViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new ConfirmationViewModel_Factory(bookingRepositoryProvider);
  }

  public static ConfirmationViewModel newInstance(BookingRepository bookingRepository) {
    return new ConfirmationViewModel(bookingRepository);
  }
}
