/*
 * Exposes the CrashLogger from CrashLoggerModule.providesCrashLogger() as a stateless Dagger
 * factory; create() returns a single holder-backed instance, and get() asks the module on every
 * call.
 */
package com.elnorex.byos.inyection;

import com.elnorex.byos.analytics.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrashLoggerModule_ProvidesCrashLoggerFactory implements Factory<CrashLogger> {
  @Override
  public CrashLogger get() {
    return providesCrashLogger();
  }

  public static CrashLoggerModule_ProvidesCrashLoggerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrashLogger providesCrashLogger() {
    // Throws NullPointerException if the module returns null, so classes taking a CrashLogger
    // never get null from here.
    return Preconditions.checkNotNullFromProvides(CrashLoggerModule.INSTANCE.providesCrashLogger());
  }

  private static final class InstanceHolder {
    private static final CrashLoggerModule_ProvidesCrashLoggerFactory INSTANCE = new CrashLoggerModule_ProvidesCrashLoggerFactory();
  }
}
