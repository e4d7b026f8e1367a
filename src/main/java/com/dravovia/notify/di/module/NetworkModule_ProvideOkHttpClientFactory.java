/*
 * Builds an OkHttpClient through NetworkModule.provideOkHttpClient, feeding it a logging
 * interceptor and a request-header interceptor taken from two providers. get resolves both
 * providers and then calls the static proxy, which forwards to the module and checks the result
 * for null. The constructor and create only store the three references, so no interceptor is
 * resolved until get runs.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.api.interceptor.RequestHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.requestHeaderInterceptorProvider = requestHeaderInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are resolved on every call, the logging interceptor first, before the module
    // is invoked.
    return proxyProvideOkHttpClient(module, loggingInterceptorProvider.get(), requestHeaderInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, loggingInterceptorProvider, requestHeaderInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor, RequestHeaderInterceptor requestHeaderInterceptor) {
    // A null client from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(loggingInterceptor, requestHeaderInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
