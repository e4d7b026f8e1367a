/*
 * A Dagger factory for the header interceptor. get() asks the provider for an AppPreferences on
 * each call and builds a new interceptor around it, so instances are not shared unless a scope
 * elsewhere caches them. create wraps a provider, and the static newRequestHeaderInterceptor
 * reaches the package-private constructor from within the same package.
 */
package com.dravovia.notify.api.interceptor;

import com.dravovia.notify.base.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating
 * {@link RequestHeaderInterceptor}.
 */
public final class RequestHeaderInterceptor_Factory implements Factory<RequestHeaderInterceptor> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public RequestHeaderInterceptor_Factory(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public RequestHeaderInterceptor get() {
    return newRequestHeaderInterceptor(appPreferencesProvider.get());
  }

  public static RequestHeaderInterceptor_Factory create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new RequestHeaderInterceptor_Factory(appPreferencesProvider);
  }

  public static RequestHeaderInterceptor newRequestHeaderInterceptor(
      AppPreferences appPreferences) {
    return new RequestHeaderInterceptor(appPreferences);
  }
}
