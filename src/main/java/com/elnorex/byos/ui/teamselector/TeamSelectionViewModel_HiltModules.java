/*
 * Registers TeamSelectionViewModel with Hilt's view model lookup under its class key. BindsModule
 * adds the instance, typed as ViewModel, to the HiltViewModelMap. KeyModule adds the same class
 * key to the key set with the value true. The outer class only groups the two modules and cannot
 * be instantiated.
 */
package com.elnorex.byos.ui.teamselector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamSelectionViewModel_HiltModules {
  private TeamSelectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeamSelectionViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
