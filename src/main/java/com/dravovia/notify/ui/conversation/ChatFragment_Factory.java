/*
 * Builds a ChatFragment and fills its dependencies from seven providers each time get is called.
 * The constructor or the static create captures the providers. get constructs a bare fragment
 * through newChatFragment. It then sets the child fragment injector through
 * DaggerFragment_MembersInjector and the other six fields through the static setters of
 * ChatFragment_MembersInjector. Every get call asks each provider again, so whether a fragment
 * receives a shared or a fresh object depends on how that provider is scoped.
 */
package com.dravovia.notify.ui.conversation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.db.MessageDao;
import com.dravovia.notify.db.dao.ChannelDao;
import com.dravovia.notify.db.dao.ChannelMemberDao;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatFragment_Factory implements Factory<ChatFragment> {
  /**
   * Supplies the injector for child fragments; its field belongs to the DaggerFragment base class,
   * so it is set through that class's setter rather than ChatFragment's.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> mPreferProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<ChannelMemberDao> channelMemberDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public ChatFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> mPreferProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<ChannelDao> channelDaoProvider,
      Provider<ChannelMemberDao> channelMemberDaoProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mPreferProvider = mPreferProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.channelMemberDaoProvider = channelMemberDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public ChatFragment get() {
    // The fragment comes from its no-argument constructor, so all its injected fields are null
    // until the lines below have run.
    ChatFragment instance = newChatFragment();
    // The base-class field is set before ChatFragment's own six fields, the same order that
    // ChatFragment_MembersInjector.injectMembers uses.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    ChatFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ChatFragment_MembersInjector.injectMPrefer(instance, mPreferProvider.get());
    ChatFragment_MembersInjector.injectMessageDao(instance, messageDaoProvider.get());
    ChatFragment_MembersInjector.injectChannelDao(instance, channelDaoProvider.get());
    ChatFragment_MembersInjector.injectChannelMemberDao(instance, channelMemberDaoProvider.get());
    ChatFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, taking the same seven providers in the same order.
   */
  public static ChatFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> mPreferProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<ChannelDao> channelDaoProvider,
      Provider<ChannelMemberDao> channelMemberDaoProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new ChatFragment_Factory(childFragmentInjectorProvider, viewModelFactoryProvider, mPreferProvider, messageDaoProvider, channelDaoProvider, channelMemberDaoProvider, appExecutorsProvider);
  }

  /**
   * Returns a fragment with no fields set, for callers that fill them separately.
   */
  public static ChatFragment newChatFragment() {
    return new ChatFragment();
  }
}
