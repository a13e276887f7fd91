/*
 * Registers SplashViewModel with Hilt's view model multibindings through two Dagger modules.
 * BindsModule binds the injected instance as a ViewModel under SplashViewModel's class key.
 * KeyModule adds a matching entry to Hilt's key set, which lists the view models Hilt may create.
 */
package com.elnorex.byos.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Aggregates the Hilt modules that register SplashViewModel in the view model map.
 */
public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SplashViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SplashViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks presence; lookups go by the class key.
      return true;
    }
  }
}
