/*
 * Fills the injectable fields of a HomeFragment that already exists, drawing each value from one
 * of eight providers. The constructor or the static create method stores the providers.
 * injectMembers then asks each provider for a value and passes it to a static setter that writes
 * the matching field on the fragment. The child-fragment injector is set first, then the app
 * executors, the preferences, the four data-access objects and the ViewModel factory. The static
 * setters can also be called on their own to set a single field without a provider.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.db.MessageDao;
import com.dravovia.notify.db.dao.ChannelDao;
import com.dravovia.notify.db.dao.ChannelMemberDao;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Implements the MembersInjector contract, so dependencies are written into fields after the
 * fragment is built rather than passed to its constructor.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Every provider field is final and set once in the constructor. A value is taken from each
   * provider on every injectMembers call, so whether fragments share an instance depends on how
   * that provider is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppPreferences> mPreferProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<ChannelMemberDao> channelMemberDaoProvider;

  private final Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<ViewModelProvider.Factory> viewFactoryProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppPreferences> mPreferProvider,
      Provider<ChannelDao> channelDaoProvider,
      Provider<ChannelMemberDao> channelMemberDaoProvider,
      Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.mPreferProvider = mPreferProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.channelMemberDaoProvider = channelMemberDaoProvider;
    this.newChannelMemberUserDaoProvider = newChannelMemberUserDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  /**
   * Static entry point that only wraps the constructor and takes the providers in the same order.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppPreferences> mPreferProvider,
      Provider<ChannelDao> channelDaoProvider,
      Provider<ChannelMemberDao> channelMemberDaoProvider,
      Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    return new HomeFragment_MembersInjector(childFragmentInjectorProvider, appExecutorsProvider, mPreferProvider, channelDaoProvider, channelMemberDaoProvider, newChannelMemberUserDaoProvider, messageDaoProvider, viewFactoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // This setter belongs to DaggerFragment_MembersInjector because the field sits on the
    // DaggerFragment base, not on HomeFragment itself.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectMPrefer(instance, mPreferProvider.get());
    injectChannelDao(instance, channelDaoProvider.get());
    injectChannelMemberDao(instance, channelMemberDaoProvider.get());
    injectNewChannelMemberUserDao(instance, newChannelMemberUserDaoProvider.get());
    injectMessageDao(instance, messageDaoProvider.get());
    injectViewFactory(instance, viewFactoryProvider.get());
  }

  /**
   * The setter assigns the field directly, so appExecutors and the other target fields on
   * HomeFragment must not be private.
   */
  public static void injectAppExecutors(HomeFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectMPrefer(HomeFragment instance, AppPreferences mPrefer) {
    instance.mPrefer = mPrefer;
  }

  public static void injectChannelDao(HomeFragment instance, ChannelDao channelDao) {
    instance.channelDao = channelDao;
  }

  public static void injectChannelMemberDao(HomeFragment instance, ChannelMemberDao channelMemberDao) {
    instance.channelMemberDao = channelMemberDao;
  }

  public static void injectNewChannelMemberUserDao(HomeFragment instance,
      NewChannelMemberUserDao newChannelMemberUserDao) {
    instance.newChannelMemberUserDao = newChannelMemberUserDao;
  }

  public static void injectMessageDao(HomeFragment instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }

  public static void injectViewFactory(HomeFragment instance, ViewModelProvider.Factory viewFactory) {
    instance.viewFactory = viewFactory;
  }
}
