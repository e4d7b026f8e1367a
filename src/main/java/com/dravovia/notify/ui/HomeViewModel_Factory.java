/*
 * Builds HomeViewModel instances for Dagger from three repository providers. get() asks each
 * provider for a value on every call and passes the values in constructor order. The static
 * helpers either create the factory or build a view model directly from instances the caller
 * already has.
 */
package com.dravovia.notify.ui;

import com.dravovia.notify.repository.ChatRepository;
import com.dravovia.notify.repository.DashBoardRepository;
import com.dravovia.notify.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<DashBoardRepository> dashBoardRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public HomeViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<DashBoardRepository> dashBoardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dashBoardRepositoryProvider = dashBoardRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The providers are queried on every call, so whether view models share repositories depends
    // on how those providers are scoped.
    return new HomeViewModel(chatRepositoryProvider.get(), dashBoardRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<DashBoardRepository> dashBoardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new HomeViewModel_Factory(chatRepositoryProvider, dashBoardRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Skips the providers completely, and the caller supplies each repository.
   */
  public static HomeViewModel newHomeViewModel(ChatRepository chatRepository,
      DashBoardRepository dashBoardRepository, UserRepository userRepository) {
    return new HomeViewModel(chatRepository, dashBoardRepository, userRepository);
  }
}
