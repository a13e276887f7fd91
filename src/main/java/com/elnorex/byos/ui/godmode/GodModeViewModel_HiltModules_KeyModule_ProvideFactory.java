/*
 * Exposes GodModeViewModel's KeyModule.provide as a Dagger Factory of Boolean. create hands out
 * one shared instance kept in a holder class.
 */
package com.elnorex.byos.ui.godmode;

import dagger.internal.Factory;

public final class GodModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GodModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GodModeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access from create, so the single instance is built
   * lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final GodModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GodModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
