/*
 * Dagger members injector that fills the dependencies of an existing ChooseNameFragment.
 * injectMembers pulls one value from each of the five providers. It assigns the child fragment
 * injector through the DaggerFragment helper, then sets viewModelFactory, preferences, userDao and
 * appExecutors through the static methods below. ChooseNameFragment_Factory calls those same
 * static methods.
 */
package com.dravovia.notify.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.db.dao.UserDao;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChooseNameFragment_MembersInjector implements MembersInjector<ChooseNameFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public ChooseNameFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppPreferences> preferencesProvider,
      Provider<UserDao> userDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.userDaoProvider = userDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static MembersInjector<ChooseNameFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppPreferences> preferencesProvider,
      Provider<UserDao> userDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new ChooseNameFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, preferencesProvider, userDaoProvider, appExecutorsProvider);
  }

  /**
   * Must run before onCreateView, which reads viewModelFactory, userDao and appExecutors; a
   * fragment that was never injected finds them null.
   */
  @Override
  public void injectMembers(ChooseNameFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  public static void injectViewModelFactory(ChooseNameFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(ChooseNameFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUserDao(ChooseNameFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectAppExecutors(ChooseNameFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
