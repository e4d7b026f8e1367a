/*
 * Performs Dagger field injection for ChatRepository by writing its package-visible appPreferences
 * field. injectMembers takes the value from the stored provider, and ChatRepository_Factory calls
 * the static injectAppPreferences directly after construction.
 */
package com.dravovia.notify.repository;

import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRepository_MembersInjector implements MembersInjector<ChatRepository> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public ChatRepository_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<ChatRepository> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new ChatRepository_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(ChatRepository instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(ChatRepository instance, AppPreferences appPreferences) {
    // Direct field write; it replaces whatever the constructor stored.
    instance.appPreferences = appPreferences;
  }
}
