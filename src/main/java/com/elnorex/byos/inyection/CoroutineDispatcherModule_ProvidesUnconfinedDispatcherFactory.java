/*
 * Exposes CoroutineDispatcherModule.providesUnconfinedDispatcher() as a Dagger factory with no
 * dependencies; create() returns one shared factory, while each get() queries the module anew, so
 * whether the dispatcher itself is shared depends on the module.
 */
package com.elnorex.byos.inyection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatcherModule_ProvidesUnconfinedDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    // Delegates to the static method so injection and direct calls get the same null check.
    return providesUnconfinedDispatcher();
  }

  public static CoroutineDispatcherModule_ProvidesUnconfinedDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesUnconfinedDispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutineDispatcherModule.INSTANCE.providesUnconfinedDispatcher());
  }

  private static final class InstanceHolder {
    private static final CoroutineDispatcherModule_ProvidesUnconfinedDispatcherFactory INSTANCE = new CoroutineDispatcherModule_ProvidesUnconfinedDispatcherFactory();
  }
}
