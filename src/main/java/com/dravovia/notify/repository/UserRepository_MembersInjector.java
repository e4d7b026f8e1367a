/*
 * Sets the appPreferences field of an existing UserRepository. injectMembers draws the value from
 * the stored provider, while the static injectAppPreferences assigns a value given by the caller.
 * The UserRepository factory calls the static form after constructing each instance.
 */
package com.dravovia.notify.repository;

import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRepository_MembersInjector implements MembersInjector<UserRepository> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public UserRepository_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<UserRepository> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new UserRepository_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(UserRepository instance) {
    // A fresh provider lookup on every call, so injecting the same instance twice may change which
    // AppPreferences it holds.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(UserRepository instance, AppPreferences appPreferences) {
    // This assignment needs the field to be non-private and in this package.
    instance.appPreferences = appPreferences;
  }
}
