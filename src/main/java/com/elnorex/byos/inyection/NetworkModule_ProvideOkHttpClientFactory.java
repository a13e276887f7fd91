/*
 * Builds the OkHttpClient for Dagger from three parts: an HttpLoggingInterceptor, a
 * TokenInterceptor and a TokenAuthenticator. The constructor stores one provider per part; get()
 * resolves them in that order and hands them to provideOkHttpClient, which asks NetworkModule to
 * assemble the client and rejects a null result. How the parts are attached to the client is
 * decided by NetworkModule, not here.
 */
package com.elnorex.byos.inyection;

import com.elnorex.byos.data.security.TokenAuthenticator;
import com.elnorex.byos.data.security.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  private final Provider<TokenAuthenticator> authenticatorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TokenAuthenticator> authenticatorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are resolved again on each call; the factory keeps no client of its own.
    return provideOkHttpClient(loggingInterceptorProvider.get(), tokenInterceptorProvider.get(), authenticatorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<TokenInterceptor> tokenInterceptorProvider,
      Provider<TokenAuthenticator> authenticatorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(loggingInterceptorProvider, tokenInterceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
      TokenInterceptor tokenInterceptor, TokenAuthenticator authenticator) {
    // A NullPointerException here means NetworkModule.provideOkHttpClient returned null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor, tokenInterceptor, authenticator));
  }
}
