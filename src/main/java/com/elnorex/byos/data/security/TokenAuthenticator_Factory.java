/*
 * Supplies TokenAuthenticator instances to Dagger from a single MSALManager provider; get()
 * resolves the manager and passes it to newInstance, which calls the TokenAuthenticator
 * constructor.
 */
package com.elnorex.byos.data.security;

import com.elnorex.byos.manager.MSALManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<MSALManager> msalManagerProvider;

  public TokenAuthenticator_Factory(Provider<MSALManager> msalManagerProvider) {
    this.msalManagerProvider = msalManagerProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // The MSALManager is resolved on every call, not when the factory is built.
    return newInstance(msalManagerProvider.get());
  }

  public static TokenAuthenticator_Factory create(Provider<MSALManager> msalManagerProvider) {
    return new TokenAuthenticator_Factory(msalManagerProvider);
  }

  public static TokenAuthenticator newInstance(MSALManager msalManager) {
    return new TokenAuthenticator(msalManager);
  }
}
