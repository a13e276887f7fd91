/*
 * Builds UpdateViewModel from a single ConfigRepository provider. get() reads the provider on each
 * call and hands the value to newInstance. create() wraps a provider in a new factory. newInstance
 * builds the view model directly from a repository the caller already has.
 */
package com.elnorex.byos.ui.update;

import com.elnorex.byos.data.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public UpdateViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public UpdateViewModel get() {
    return newInstance(configRepositoryProvider.get());
  }

  public static UpdateViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new UpdateViewModel_Factory(configRepositoryProvider);
  }

  public static UpdateViewModel newInstance(ConfigRepository configRepository) {
    return new UpdateViewModel(configRepository);
  }
}
