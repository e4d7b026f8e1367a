/*
 * Builds ChatRepository instances for Dagger: get constructs one from a RestApiService and an
 * AppPreferences, then has ChatRepository_MembersInjector set the appPreferences field again.
 */
package com.dravovia.notify.repository;

import com.dravovia.notify.api.RestApiService;
import com.dravovia.notify.base.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<RestApiService> apiServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ChatRepository_Factory(Provider<RestApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ChatRepository get() {
    ChatRepository instance = newChatRepository(apiServiceProvider.get(), appPreferencesProvider.get());
    // The preferences provider is queried a second time here, so the field ends up holding the
    // second value that provider returns.
    ChatRepository_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  public static ChatRepository_Factory create(Provider<RestApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ChatRepository_Factory(apiServiceProvider, appPreferencesProvider);
  }

  public static ChatRepository newChatRepository(RestApiService apiService,
      AppPreferences appPreferences) {
    return new ChatRepository(apiService, appPreferences);
  }
}
