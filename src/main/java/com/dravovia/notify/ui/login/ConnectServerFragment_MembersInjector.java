/*
 * Fills an existing ConnectServerFragment with its dependencies. The constructor, or create, only
 * stores seven providers. injectMembers then resolves each with one get() and writes the values in
 * a fixed order: first the child fragment injector through DaggerFragment_MembersInjector, then
 * the view model factory, the executors, the preferences and three DAOs. Each static setter
 * assigns one field and can also be used on its own.
 */
package com.dravovia.notify.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.db.MessageDao;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao;
import com.dravovia.notify.db.dao.UserDao;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's MembersInjector for ConnectServerFragment: it fills the fields of an instance it did
 * not create, and its only state is the final provider fields.
 */
public final class ConnectServerFragment_MembersInjector implements MembersInjector<ConnectServerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  /**
   * The argument order matches create and injectMembers. The seven provider types all differ, so a
   * swap is a compile error.
   */
  public ConnectServerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppPreferences> preferencesProvider,
      Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<MessageDao> messageDaoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.preferencesProvider = preferencesProvider;
    this.newChannelMemberUserDaoProvider = newChannelMemberUserDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<ConnectServerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppPreferences> preferencesProvider,
      Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<MessageDao> messageDaoProvider) {
    // Only forwards to the constructor, in the same order.
    return new ConnectServerFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, appExecutorsProvider, preferencesProvider, newChannelMemberUserDaoProvider, userDaoProvider, messageDaoProvider);
  }

  @Override
  public void injectMembers(ConnectServerFragment instance) {
    // The DaggerFragment setter comes first, and the fragment's own fields follow.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Each get() runs once per injectMembers call, so injecting the same fragment twice resolves
    // every provider again and overwrites each field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectNewChannelMemberUserDao(instance, newChannelMemberUserDaoProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectMessageDao(instance, messageDaoProvider.get());
  }

  public static void injectViewModelFactory(ConnectServerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The setters assign directly, so each target field of ConnectServerFragment must not be
    // private. No setter checks for null.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppExecutors(ConnectServerFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectPreferences(ConnectServerFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectNewChannelMemberUserDao(ConnectServerFragment instance,
      NewChannelMemberUserDao newChannelMemberUserDao) {
    instance.newChannelMemberUserDao = newChannelMemberUserDao;
  }

  public static void injectUserDao(ConnectServerFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectMessageDao(ConnectServerFragment instance, MessageDao messageDao) {
    // Last write; once injectMembers returns, all seven dependencies are set on the instance.
    instance.messageDao = messageDao;
  }
}
