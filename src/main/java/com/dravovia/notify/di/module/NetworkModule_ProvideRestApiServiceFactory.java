/*
 * Turns a Retrofit instance into the app's RestApiService by delegating to
 * NetworkModule.provideRestApiService. get first resolves Retrofit from its provider, then passes
 * it with the stored module to the static proxy, which null-checks the module's return value.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.api.RestApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRestApiServiceFactory implements Factory<RestApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRestApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestApiService get() {
    // Retrofit is fetched from its provider on each call; whether that yields a shared instance
    // depends on how that provider is bound.
    return proxyProvideRestApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideRestApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRestApiServiceFactory(module, retrofitProvider);
  }

  public static RestApiService proxyProvideRestApiService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideRestApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
