/*
 * Creates GodModeViewModel objects from one stored SettingsRepository provider, which is read each
 * time get runs. create wraps a provider in a new factory, and newInstance builds the view model
 * directly when a repository is already available.
 */
package com.elnorex.byos.ui.godmode;

import com.elnorex.byos.data.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GodModeViewModel_Factory implements Factory<GodModeViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GodModeViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GodModeViewModel get() {
    // A new view model is built on every call. Whether it shares the settings repository depends
    // on how the provider is bound.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static GodModeViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new GodModeViewModel_Factory(settingsRepositoryProvider);
  }

  public static GodModeViewModel newInstance(SettingsRepository settingsRepository) {
    return new GodModeViewModel(settingsRepository);
  }
}
