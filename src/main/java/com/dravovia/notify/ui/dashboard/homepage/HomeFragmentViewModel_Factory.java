/*
 * Supplies HomeFragmentViewModel instances. get() resolves the three repository providers in
 * constructor order and passes them to newHomeFragmentViewModel; whether view models share
 * repositories depends on how those providers are bound.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import com.dravovia.notify.repository.ChatRepository;
import com.dravovia.notify.repository.DashBoardRepository;
import com.dravovia.notify.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies HomeFragmentViewModel instances. Each get() builds a new view model from fresh provider
 * lookups.
 */
public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<DashBoardRepository> dashBoardRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public HomeFragmentViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<DashBoardRepository> dashBoardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dashBoardRepositoryProvider = dashBoardRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    return newHomeFragmentViewModel(chatRepositoryProvider.get(), dashBoardRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static HomeFragmentViewModel_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<DashBoardRepository> dashBoardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new HomeFragmentViewModel_Factory(chatRepositoryProvider, dashBoardRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static builder for callers that already hold the repositories. Being in the same package, it
   * can reach the view model's package-private constructor.
   */
  public static HomeFragmentViewModel newHomeFragmentViewModel(ChatRepository chatRepository,
      DashBoardRepository dashBoardRepository, UserRepository userRepository) {
    return new HomeFragmentViewModel(chatRepository, dashBoardRepository, userRepository);
  }
}
