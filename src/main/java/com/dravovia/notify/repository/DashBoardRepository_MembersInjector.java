/*
 * Sets the injectable appPreferences field of an existing DashBoardRepository. injectMembers pulls
 * a value from its stored provider, while the static injectAppPreferences takes a ready value. The
 * static form is the one the factory uses right after construction.
 */
package com.dravovia.notify.repository;

import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardRepository_MembersInjector implements MembersInjector<DashBoardRepository> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public DashBoardRepository_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<DashBoardRepository> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new DashBoardRepository_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(DashBoardRepository instance) {
    // Each call asks the provider again, so repeated injection may store a different instance if
    // the provider is unscoped.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(DashBoardRepository instance,
      AppPreferences appPreferences) {
    // A direct field write, which works only because the field is non-private and in the same
    // package.
    instance.appPreferences = appPreferences;
  }
}
