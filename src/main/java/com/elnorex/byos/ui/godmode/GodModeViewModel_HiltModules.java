/*
 * Registers GodModeViewModel with Hilt's view-model lookup through two nested Dagger modules, both
 * keyed by GodModeViewModel.class.
 */
package com.elnorex.byos.ui.godmode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GodModeViewModel_HiltModules {
  private GodModeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GodModeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GodModeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GodModeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
