/*
 * Supplies TokenInterceptor instances to Dagger; each get() resolves the TokenManager provider and
 * hands the result to newInstance, which calls the TokenInterceptor constructor.
 */
package com.elnorex.byos.data.security;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  private final Provider<TokenManager> tokenManagerProvider;

  public TokenInterceptor_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public TokenInterceptor get() {
    return newInstance(tokenManagerProvider.get());
  }

  public static TokenInterceptor_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new TokenInterceptor_Factory(tokenManagerProvider);
  }

  /**
   * Usable without Dagger to build an interceptor by hand around an existing TokenManager.
   */
  public static TokenInterceptor newInstance(TokenManager tokenManager) {
    return new TokenInterceptor(tokenManager);
  }
}
