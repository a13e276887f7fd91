/*
 * Fills ByosApplication's settingsRepository and userPreferences fields from two providers that
 * are stored at construction. injectMembers pulls one value from each provider, settings first,
 * and passes each value to its static setter. A component can also call those setters directly,
 * without going through the providers.
 */
package com.elnorex.byos;

import com.elnorex.byos.data.SettingsRepository;
import com.elnorex.byos.data.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ByosApplication_MembersInjector implements MembersInjector<ByosApplication> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ByosApplication_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * This factory only stores the providers, so nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<ByosApplication> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ByosApplication_MembersInjector(settingsRepositoryProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(ByosApplication instance) {
    // get is called at injection time, so an unscoped binding may produce a new instance on each
    // injection.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectSettingsRepository(ByosApplication instance,
      SettingsRepository settingsRepository) {
    // The field is written directly, so it must stay non-private, and this class must stay in the
    // same package as ByosApplication.
    instance.settingsRepository = settingsRepository;
  }

  public static void injectUserPreferences(ByosApplication instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
