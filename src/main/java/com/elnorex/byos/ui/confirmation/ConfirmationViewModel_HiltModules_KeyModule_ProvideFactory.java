/*
 * Exposes ConfirmationViewModel's KeyModule.provide as a Dagger Factory of Boolean. Every create
 * call returns one shared instance kept in a holder class.
 */
package com.elnorex.byos.ui.confirmation;

import dagger.internal.Factory;

public final class ConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create first touches it, which gives a lazily built
   * single instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
