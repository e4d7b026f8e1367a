/*
 * Builds RemoveMemberFragment instances for Dagger. get() creates a fragment with the no-argument
 * constructor, then fills the child fragment injector and the three injected fields, using the
 * static methods of RemoveMemberFragment_MembersInjector. Each call to get() yields a new fragment
 * and reads every provider once. create wraps the four providers in a factory.
 */
package com.dravovia.notify.ui.group;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveMemberFragment_Factory implements Factory<RemoveMemberFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppPreferences> appPreProvider;

  public RemoveMemberFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.factoryProvider = factoryProvider;
    this.appPreProvider = appPreProvider;
  }

  @Override
  public RemoveMemberFragment get() {
    RemoveMemberFragment instance = newRemoveMemberFragment();
    // Every dependency is set before the fragment is returned, so onCreateView can use factory,
    // appPre and appExecutors.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    RemoveMemberFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    RemoveMemberFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    RemoveMemberFragment_MembersInjector.injectAppPre(instance, appPreProvider.get());
    return instance;
  }

  public static RemoveMemberFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    return new RemoveMemberFragment_Factory(childFragmentInjectorProvider, appExecutorsProvider, factoryProvider, appPreProvider);
  }

  /**
   * Plain construction with no injection; the caller must inject the fields before the fragment's
   * view is created.
   */
  public static RemoveMemberFragment newRemoveMemberFragment() {
    return new RemoveMemberFragment();
  }
}
