/*
 * Supplies SettingsRepository instances to Dagger from a UserPreferences provider and a
 * BaseUrlProvider provider. get() resolves preferences first, then the base URL provider, and
 * passes both to newInstance, which calls the SettingsRepository constructor directly.
 */
package com.elnorex.byos.data;

import com.elnorex.byos.data.api.BaseUrlProvider;
import com.elnorex.byos.data.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<UserPreferences> preferencesProvider;

  /**
   * Its type is Provider<BaseUrlProvider>: a Dagger provider wrapping the project's
   * BaseUrlProvider class, not a URL value.
   */
  private final Provider<BaseUrlProvider> baseUrlProvider;

  public SettingsRepository_Factory(Provider<UserPreferences> preferencesProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    this.preferencesProvider = preferencesProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public SettingsRepository get() {
    return newInstance(preferencesProvider.get(), baseUrlProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<UserPreferences> preferencesProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    return new SettingsRepository_Factory(preferencesProvider, baseUrlProvider);
  }

  public static SettingsRepository newInstance(UserPreferences preferences,
      BaseUrlProvider baseUrlProvider) {
    return new SettingsRepository(preferences, baseUrlProvider);
  }
}
