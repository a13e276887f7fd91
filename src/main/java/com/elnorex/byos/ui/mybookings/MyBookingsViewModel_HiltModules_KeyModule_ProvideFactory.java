/*
 * Wraps the MyBookingsViewModel key-set marker from KeyModule.provide() in a Dagger Factory of
 * Boolean. create() returns one shared instance, built when the nested holder class is first
 * loaded. get() boxes provide()'s value.
 */
package com.elnorex.byos.ui.mybookings;

import dagger.internal.Factory;

public final class MyBookingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyBookingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyBookingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MyBookingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyBookingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
