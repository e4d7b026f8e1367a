/*
 * Creates DashBoardRepository instances for Dagger from a RestApiService provider and an
 * AppPreferences provider. get() builds the object through its constructor and then sets
 * appPreferences again through the members injector, asking the preferences provider twice. If
 * that provider is unscoped, the field ends up holding the second instance.
 */
package com.dravovia.notify.repository;

import com.dravovia.notify.api.RestApiService;
import com.dravovia.notify.base.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashBoardRepository_Factory implements Factory<DashBoardRepository> {
  private final Provider<RestApiService> apiServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public DashBoardRepository_Factory(Provider<RestApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public DashBoardRepository get() {
    // Construction must come first, because the field assignment needs an existing instance.
    DashBoardRepository instance = newDashBoardRepository(apiServiceProvider.get(), appPreferencesProvider.get());
    DashBoardRepository_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get() is called.
   */
  public static DashBoardRepository_Factory create(Provider<RestApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new DashBoardRepository_Factory(apiServiceProvider, appPreferencesProvider);
  }

  /**
   * Static so a caller holding plain values, rather than providers, can build a repository the
   * same way.
   */
  public static DashBoardRepository newDashBoardRepository(RestApiService apiService,
      AppPreferences appPreferences) {
    return new DashBoardRepository(apiService, appPreferences);
  }
}
