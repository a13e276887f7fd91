/*
 * Dagger factory that builds a Retrofit through NetworkModule from an OkHttpClient and a
 * BaseUrlProvider. Each get asks both providers for a value and passes them to the static
 * provideRetrofit, which rejects a null from the module. The factory keeps no Retrofit, so every
 * get calls the module again.
 */
package com.elnorex.byos.inyection;

import com.elnorex.byos.data.api.BaseUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BaseUrlProvider> baseUrlProviderProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<BaseUrlProvider> baseUrlProviderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(okHttpClientProvider.get(), baseUrlProviderProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the interceptor factory, because every instance
   * holds its own providers.
   */
  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BaseUrlProvider> baseUrlProviderProvider) {
    return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProviderProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient,
      BaseUrlProvider baseUrlProvider) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient, baseUrlProvider));
  }
}
