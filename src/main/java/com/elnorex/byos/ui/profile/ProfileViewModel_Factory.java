/*
 * Builds ProfileViewModel instances for Dagger from providers of UserPreferences, MSALManager and
 * ByosRepository. The constructor and create() only keep the providers. Each get() asks all three
 * providers for a value and passes the results to newInstance(), which calls the ProfileViewModel
 * constructor.
 */
package com.elnorex.byos.ui.profile;

import com.elnorex.byos.data.ByosRepository;
import com.elnorex.byos.data.preferences.UserPreferences;
import com.elnorex.byos.manager.MSALManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<MSALManager> msalManagerProvider;

  private final Provider<ByosRepository> byosRepositoryProvider;

  public ProfileViewModel_Factory(Provider<UserPreferences> userPreferencesProvider,
      Provider<MSALManager> msalManagerProvider, Provider<ByosRepository> byosRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.msalManagerProvider = msalManagerProvider;
    this.byosRepositoryProvider = byosRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The providers are read again on every call, in constructor order, so each get() returns a
    // new ProfileViewModel. Whether the three dependencies are shared between view models is
    // decided by the providers' own scoping.
    return newInstance(userPreferencesProvider.get(), msalManagerProvider.get(), byosRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<UserPreferences> userPreferencesProvider, Provider<MSALManager> msalManagerProvider,
      Provider<ByosRepository> byosRepositoryProvider) {
    return new ProfileViewModel_Factory(userPreferencesProvider, msalManagerProvider, byosRepositoryProvider);
  }

  /**
   * Can be called directly with dependencies already in hand, without going through providers.
   */
  public static ProfileViewModel newInstance(UserPreferences userPreferences,
      MSALManager msalManager, ByosRepository byosRepository) {
    return new ProfileViewModel(userPreferences, msalManager, byosRepository);
  }
}
