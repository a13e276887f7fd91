/*
 * Turns a Retrofit instance into a ByosService through NetworkModule.provideByosService. The
 * Retrofit provider is stored at construction and resolved only inside get(), whose result passes
 * through the static method, so the null check applies to both paths.
 */
package com.elnorex.byos.inyection;

import com.elnorex.byos.data.api.ByosService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideByosServiceFactory implements Factory<ByosService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideByosServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ByosService get() {
    // A service is requested from the module anew on each call.
    return provideByosService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideByosServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideByosServiceFactory(retrofitProvider);
  }

  public static ByosService provideByosService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideByosService(retrofit));
  }
}
