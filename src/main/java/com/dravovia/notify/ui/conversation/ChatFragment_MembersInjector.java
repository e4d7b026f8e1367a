/*
 * Sets the injected fields of a ChatFragment that already exists; it never constructs one. An
 * instance holds seven providers. injectMembers pulls one value from each in a fixed order and
 * hands it to a setter. The static setters are also called directly by ChatFragment_Factory.get,
 * so both paths write the same fields. The setters assign ChatFragment fields directly, which
 * needs them visible from this package.
 */
package com.dravovia.notify.ui.conversation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.db.MessageDao;
import com.dravovia.notify.db.dao.ChannelDao;
import com.dravovia.notify.db.dao.ChannelMemberDao;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> mPreferProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<ChannelMemberDao> channelMemberDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public ChatFragment_MembersInjector(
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

  public static MembersInjector<ChatFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> mPreferProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<ChannelDao> channelDaoProvider,
      Provider<ChannelMemberDao> channelMemberDaoProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new ChatFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, mPreferProvider, messageDaoProvider, channelDaoProvider, channelMemberDaoProvider, appExecutorsProvider);
  }

  /**
   * Each call fetches values from every provider again; calling it twice on one fragment
   * overwrites all seven fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(ChatFragment instance) {
    // childFragmentInjector lives in the DaggerFragment base class, so it goes through that
    // class's setter; the remaining six are ChatFragment's own fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPrefer(instance, mPreferProvider.get());
    injectMessageDao(instance, messageDaoProvider.get());
    injectChannelDao(instance, channelDaoProvider.get());
    injectChannelMemberDao(instance, channelMemberDaoProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  /**
   * Plain assignment with no null check: a null argument leaves the field null, and a later call
   * replaces the earlier value.
   */
  public static void injectViewModelFactory(ChatFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMPrefer(ChatFragment instance, AppPreferences mPrefer) {
    instance.mPrefer = mPrefer;
  }

  public static void injectMessageDao(ChatFragment instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }

  public static void injectChannelDao(ChatFragment instance, ChannelDao channelDao) {
    instance.channelDao = channelDao;
  }

  public static void injectChannelMemberDao(ChatFragment instance,
      ChannelMemberDao channelMemberDao) {
    instance.channelMemberDao = channelMemberDao;
  }

  /**
   * The AppExecutors value is stored as given; nothing here decides which threads it uses.
   */
  public static void injectAppExecutors(ChatFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
