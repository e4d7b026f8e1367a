/*
 * Supplies GroupViewModel instances from three repository providers. Each get() resolves the chat,
 * dashboard and user repositories at that moment and passes them through newGroupViewModel to the
 * package-private constructor. Every call therefore yields a new view model, while whether the
 * repositories themselves are shared depends on how their providers are bound.
 */
package com.dravovia.notify.ui.group;

import com.dravovia.notify.repository.ChatRepository;
import com.dravovia.notify.repository.DashBoardRepository;
import com.dravovia.notify.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupViewModel_Factory implements Factory<GroupViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<DashBoardRepository> dashBoardRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GroupViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<DashBoardRepository> dashBoardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dashBoardRepositoryProvider = dashBoardRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GroupViewModel get() {
    // Arguments go in the constructor's order of chat, dashboard, user; since the three types
    // differ, a wrong order would not compile.
    return newGroupViewModel(chatRepositoryProvider.get(), dashBoardRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GroupViewModel_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<DashBoardRepository> dashBoardRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GroupViewModel_Factory(chatRepositoryProvider, dashBoardRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static so a GroupViewModel can be built from ready repository instances without any providers.
   */
  public static GroupViewModel newGroupViewModel(ChatRepository chatRepository,
      DashBoardRepository dashBoardRepository, UserRepository userRepository) {
    return new GroupViewModel(chatRepository, dashBoardRepository, userRepository);
  }
}
