/*
 * Creates fully injected POCLoginFragment instances for Dagger. get() builds one through the
 * no-argument constructor, then sets the child fragment injector and the three injected fields
 * from the stored providers, asking each provider again on every call. create and the constructor
 * only keep the providers.
 */
package com.dravovia.notify.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class POCLoginFragment_Factory implements Factory<POCLoginFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public POCLoginFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public POCLoginFragment get() {
    // Construction comes first so the setters have an instance to fill; the steps match
    // POCLoginFragment_MembersInjector.injectMembers.
    POCLoginFragment instance = newPOCLoginFragment();
    // The child fragment injector is set through DaggerFragment's injector; the remaining fields
    // go through this fragment's own static setters.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    POCLoginFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    POCLoginFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    POCLoginFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point that is equivalent to calling the constructor.
   */
  public static POCLoginFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new POCLoginFragment_Factory(childFragmentInjectorProvider, viewModelFactoryProvider, appExecutorsProvider, preferencesProvider);
  }

  /**
   * Direct constructor call with no injection; get() adds the injection afterwards.
   */
  public static POCLoginFragment newPOCLoginFragment() {
    return new POCLoginFragment();
  }
}
