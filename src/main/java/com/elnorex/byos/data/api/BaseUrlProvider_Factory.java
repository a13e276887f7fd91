/*
 * Supplies BaseUrlProvider instances, which need no dependencies, so one shared factory object is
 * enough; each get() still builds a new BaseUrlProvider.
 */
package com.elnorex.byos.data.api;

import dagger.internal.Factory;

public final class BaseUrlProvider_Factory implements Factory<BaseUrlProvider> {
  @Override
  public BaseUrlProvider get() {
    return newInstance();
  }

  public static BaseUrlProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlProvider newInstance() {
    return new BaseUrlProvider();
  }

  /**
   * Loaded only when create() first runs, which gives lazy, thread-safe setup.
   */
  private static final class InstanceHolder {
    private static final BaseUrlProvider_Factory INSTANCE = new BaseUrlProvider_Factory();
  }
}
