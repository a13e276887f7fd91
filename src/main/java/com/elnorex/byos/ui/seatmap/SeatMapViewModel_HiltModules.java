/*
 * Adds SeatMapViewModel to Hilt's view model multibindings using two Dagger modules. BindsModule
 * binds the injected instance as a ViewModel under SeatMapViewModel's class key. KeyModule puts an
 * entry with the same key into Hilt's key set, which records which view models are injectable.
 */
package com.elnorex.byos.ui.seatmap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Aggregates the Hilt modules that register SeatMapViewModel in the view model map.
 */
public final class SeatMapViewModel_HiltModules {
  private SeatMapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SeatMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SeatMapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SeatMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a marker; only the class key is used.
      return true;
    }
  }
}
