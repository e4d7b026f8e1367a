/*
 * Dagger factory that builds a ChooseNameFragment and fills in its dependencies. create() only
 * stores the five providers; nothing is resolved until get(). get() calls the no-argument
 * constructor, injects the child fragment injector that the DaggerFragment base needs, and then
 * sets the four @Inject fields. Each value is pulled from its provider at that moment.
 */
package com.dravovia.notify.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.db.dao.UserDao;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseNameFragment_Factory implements Factory<ChooseNameFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public ChooseNameFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppPreferences> preferencesProvider,
      Provider<UserDao> userDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.userDaoProvider = userDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public ChooseNameFragment get() {
    // Each get() builds a new instance, and all fields are set before any lifecycle callback such
    // as onCreateView, which reads viewModelFactory.
    ChooseNameFragment instance = newChooseNameFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Uses the same static helpers as ChooseNameFragment_MembersInjector, so both paths set the
    // same fields in the same order.
    ChooseNameFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ChooseNameFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    ChooseNameFragment_MembersInjector.injectUserDao(instance, userDaoProvider.get());
    ChooseNameFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    return instance;
  }

  public static ChooseNameFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppPreferences> preferencesProvider,
      Provider<UserDao> userDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new ChooseNameFragment_Factory(childFragmentInjectorProvider, viewModelFactoryProvider, preferencesProvider, userDaoProvider, appExecutorsProvider);
  }

  /**
   * Returns a bare fragment with no fields injected.
   */
  public static ChooseNameFragment newChooseNameFragment() {
    return new ChooseNameFragment();
  }
}
