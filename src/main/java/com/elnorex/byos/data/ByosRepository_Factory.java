/*
 * Supplies ByosRepository instances to Dagger. The two providers are stored at construction, and
 * each get() resolves them, token manager first, then service, and hands both to newInstance,
 * which calls the ByosRepository constructor.
 */
package com.elnorex.byos.data;

import com.elnorex.byos.data.api.ByosService;
import com.elnorex.byos.data.security.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ByosRepository_Factory implements Factory<ByosRepository> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<ByosService> byosServiceProvider;

  public ByosRepository_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<ByosService> byosServiceProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.byosServiceProvider = byosServiceProvider;
  }

  @Override
  public ByosRepository get() {
    return newInstance(tokenManagerProvider.get(), byosServiceProvider.get());
  }

  public static ByosRepository_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<ByosService> byosServiceProvider) {
    return new ByosRepository_Factory(tokenManagerProvider, byosServiceProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can build the repository without
   * providers; get() also goes through here.
   */
  public static ByosRepository newInstance(TokenManager tokenManager, ByosService byosService) {
    return new ByosRepository(tokenManager, byosService);
  }
}
