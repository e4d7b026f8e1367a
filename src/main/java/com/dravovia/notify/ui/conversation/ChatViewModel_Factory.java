/*
 * Creates ChatViewModel instances from three repository providers. get pulls one value from each
 * provider and passes them to newChatViewModel, which calls the package-private constructor.
 * create is a static alternative to the constructor. No fields are injected after construction, so
 * building the object is the whole job.
 */
package com.dravovia.notify.ui.conversation;

import com.dravovia.notify.repository.ChatRepository;
import com.dravovia.notify.repository.DashBoardRepository;
import com.dravovia.notify.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DashBoardRepository> mDashboadrRepositoryProvider;

  public ChatViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DashBoardRepository> mDashboadrRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mDashboadrRepositoryProvider = mDashboadrRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    // Providers are read on every get call, and the argument order matches the ChatViewModel
    // constructor: chat, user, then dashboard repository.
    return newChatViewModel(chatRepositoryProvider.get(), userRepositoryProvider.get(), mDashboadrRepositoryProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DashBoardRepository> mDashboadrRepositoryProvider) {
    return new ChatViewModel_Factory(chatRepositoryProvider, userRepositoryProvider, mDashboadrRepositoryProvider);
  }

  public static ChatViewModel newChatViewModel(ChatRepository chatRepository,
      UserRepository userRepository, DashBoardRepository mDashboadrRepository) {
    return new ChatViewModel(chatRepository, userRepository, mDashboadrRepository);
  }
}
