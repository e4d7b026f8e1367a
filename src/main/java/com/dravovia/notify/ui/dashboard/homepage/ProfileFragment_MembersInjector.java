/*
 * Fills the injectable fields of a ProfileFragment from seven providers that are fixed at
 * construction, either directly or through create. Each injectMembers call asks every provider for
 * a value with get and hands it to a static setter that writes one field of the fragment. The
 * child fragment injector is set first through DaggerFragment_MembersInjector, then the view model
 * factory, the three data access objects, the preferences and the executors. The static setters
 * can also be called on their own to set a single field.
 */
package com.dravovia.notify.ui.dashboard.homepage;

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

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Supplies the injector that the fragment's dagger-android base class uses for its own child
   * fragments; it is read on every injection, not once here.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until
   * injectMembers runs.
   */
  public ProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<MessageDao> messageDaoProvider,
      Provider<AppPreferences> preferencesProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.newChannelMemberUserDaoProvider = newChannelMemberUserDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * Static entry point that only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<MessageDao> messageDaoProvider,
      Provider<AppPreferences> preferencesProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new ProfileFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, newChannelMemberUserDaoProvider, userDaoProvider, messageDaoProvider, preferencesProvider, appExecutorsProvider);
  }

  /**
   * Calls get on each provider once per injection, so whether the fragment receives a shared or a
   * fresh object depends on how each provider is bound, not on this class.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    // Comes first because it fills a field declared by the dagger-android fragment base class,
    // which ProfileFragment must extend for this call to compile.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNewChannelMemberUserDao(instance, newChannelMemberUserDaoProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectMessageDao(instance, messageDaoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  /**
   * Each setter writes the field directly, so the target field must be visible from this package;
   * a null argument is stored as is.
   */
  public static void injectViewModelFactory(ProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNewChannelMemberUserDao(ProfileFragment instance,
      NewChannelMemberUserDao newChannelMemberUserDao) {
    instance.newChannelMemberUserDao = newChannelMemberUserDao;
  }

  public static void injectUserDao(ProfileFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectMessageDao(ProfileFragment instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }

  public static void injectPreferences(ProfileFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAppExecutors(ProfileFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
