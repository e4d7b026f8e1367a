/*
 * Builds PinCodeFragment instances for dependency injection: get() constructs one through
 * newPinCodeFragment, then sets the child fragment injector and the three injected fields from
 * their providers, using the same static methods as PinCodeFragment_MembersInjector. Each get()
 * call asks every provider again, so whether instances share dependencies is decided by the
 * providers passed to create.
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

public final class PinCodeFragment_Factory implements Factory<PinCodeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public PinCodeFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Injection happens after construction, so anything the fragment's constructor did would see
   * these fields still unset.
   */
  @Override
  public PinCodeFragment get() {
    PinCodeFragment instance = newPinCodeFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    PinCodeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    PinCodeFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    PinCodeFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point used to wire this factory with its four providers.
   */
  public static PinCodeFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new PinCodeFragment_Factory(childFragmentInjectorProvider, viewModelFactoryProvider, appExecutorsProvider, preferencesProvider);
  }

  /**
   * Returns a bare fragment with no fields injected; callers must inject it themselves, as get()
   * does.
   */
  public static PinCodeFragment newPinCodeFragment() {
    return new PinCodeFragment();
  }
}
