/*
 * Builds GroupSettingFragment instances for Dagger and fills in their injected fields. The
 * constructor or create() stores four providers. Each get() call makes a fresh fragment through
 * newGroupSettingFragment, pulls one value from every provider and passes it to the static setters
 * of DaggerFragment_MembersInjector and GroupSettingFragment_MembersInjector. Fields are set only
 * after the fragment is constructed, so its constructor cannot rely on them.
 */
package com.dravovia.notify.ui.dashboard.group;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupSettingFragment_Factory implements Factory<GroupSettingFragment> {
  /**
   * Supplies the child fragment injector used by the DaggerFragment base class; get() sets it
   * before the fragment's own fields.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public GroupSettingFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * Each call returns a new, fully injected fragment. The providers are queried again on every
   * call, so whether the dependencies are shared across fragments depends on how those providers
   * are scoped.
   */
  @Override
  public GroupSettingFragment get() {
    GroupSettingFragment instance = newGroupSettingFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    GroupSettingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    GroupSettingFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    GroupSettingFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    return instance;
  }

  public static GroupSettingFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new GroupSettingFragment_Factory(childFragmentInjectorProvider, viewModelFactoryProvider, preferencesProvider, appExecutorsProvider);
  }

  /**
   * Returns a bare fragment whose injected fields are all unset; a caller that uses it directly
   * must inject the members itself.
   */
  public static GroupSettingFragment newGroupSettingFragment() {
    return new GroupSettingFragment();
  }
}
