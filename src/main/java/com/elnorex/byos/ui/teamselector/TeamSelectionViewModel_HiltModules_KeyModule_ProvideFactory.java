/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. The factory has no state and always yields
 * true, so create() returns one shared instance. That instance lives in a nested holder class,
 * which is initialised on first use.
 */
package com.elnorex.byos.ui.teamselector;

import dagger.internal.Factory;

public final class TeamSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TeamSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
