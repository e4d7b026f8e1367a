/*
 * Creates UserRepository instances for Dagger from providers of AppExecutors, RestApiService and
 * AppPreferences. get() passes one value from each provider to the constructor, then sets
 * appPreferences again through the members injector with a second value from the preferences
 * provider. With an unscoped provider, the field keeps that second instance.
 */
package com.dravovia.notify.repository;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.api.RestApiService;
import com.dravovia.notify.base.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<RestApiService> apiServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public UserRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<RestApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public UserRepository get() {
    // The provider values are passed in the order the UserRepository constructor declares its
    // parameters: executors, service, preferences.
    UserRepository instance = newUserRepository(appExecutorsProvider.get(), apiServiceProvider.get(), appPreferencesProvider.get());
    // This runs after construction, so any value the constructor stored in appPreferences is
    // overwritten here.
    UserRepository_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; none of them is queried until get().
   */
  public static UserRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<RestApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new UserRepository_Factory(appExecutorsProvider, apiServiceProvider, appPreferencesProvider);
  }

  /**
   * Lets code holding concrete dependencies build a UserRepository without going through
   * providers.
   */
  public static UserRepository newUserRepository(AppExecutors appExecutors,
      RestApiService apiService, AppPreferences appPreferences) {
    return new UserRepository(appExecutors, apiService, appPreferences);
  }
}
