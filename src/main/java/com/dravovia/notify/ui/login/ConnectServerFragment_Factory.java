/*
 * Creates ConnectServerFragment instances for Dagger. get() calls the no-argument constructor,
 * then sets the child-fragment injector and the six injected fields from the held providers in a
 * fixed order. Each get() asks every provider again, so whether instances are shared depends on
 * the providers' own scoping. create is the static way to build the factory, and
 * newConnectServerFragment returns an instance with nothing injected.
 */
package com.dravovia.notify.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.db.MessageDao;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao;
import com.dravovia.notify.db.dao.UserDao;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectServerFragment_Factory implements Factory<ConnectServerFragment> {
  /**
   * One provider per injected dependency. The constructor stores them without calling them, so
   * nothing is resolved until get().
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  public ConnectServerFragment_Factory(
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

  @Override
  public ConnectServerFragment get() {
    ConnectServerFragment instance = newConnectServerFragment();
    // This setter belongs to the DaggerFragment support class, which ConnectServerFragment extends
    // through BaseFragment for this call to compile.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Fields are filled only after construction, so the fragment's constructor cannot use any of
    // them.
    ConnectServerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ConnectServerFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    ConnectServerFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    ConnectServerFragment_MembersInjector.injectNewChannelMemberUserDao(instance, newChannelMemberUserDaoProvider.get());
    ConnectServerFragment_MembersInjector.injectUserDao(instance, userDaoProvider.get());
    ConnectServerFragment_MembersInjector.injectMessageDao(instance, messageDaoProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the constructor's order and wraps them in a new factory without
   * resolving any.
   */
  public static ConnectServerFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppPreferences> preferencesProvider,
      Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<MessageDao> messageDaoProvider) {
    return new ConnectServerFragment_Factory(childFragmentInjectorProvider, viewModelFactoryProvider, appExecutorsProvider, preferencesProvider, newChannelMemberUserDaoProvider, userDaoProvider, messageDaoProvider);
  }

  /**
   * Plain construction only; a fragment obtained here has no injected fields until a members
   * injector fills them.
   */
  public static ConnectServerFragment newConnectServerFragment() {
    return new ConnectServerFragment();
  }
}
