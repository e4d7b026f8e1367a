/*
 * Fills the preferences field of an existing NetworkModule. injectMembers pulls one AppPreferences
 * from the provider and hands it to the static injectPreferences, which writes the field directly.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkModule_MembersInjector implements MembersInjector<NetworkModule> {
  private final Provider<AppPreferences> preferencesProvider;

  public NetworkModule_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NetworkModule> create(
      Provider<AppPreferences> preferencesProvider) {
    return new NetworkModule_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(NetworkModule instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(NetworkModule instance, AppPreferences preferences) {
    // This is a direct field write, so preferences cannot be private, since it is set from this
    // class in the same package; a null argument is stored as it is.
    instance.preferences = preferences;
  }
}
