/*
 * Fills the injected fields of an existing PinCodeFragment: injectMembers passes the child
 * fragment injector on to the DaggerFragment_MembersInjector helper, then assigns
 * viewModelFactory, appExecutors and preferences from their providers. The static inject methods
 * write the fragment's package-private fields directly, which requires this class to sit in the
 * same package. PinCodeFragment_Factory calls the same static methods, so both ways of getting a
 * fragment end with the same fields set.
 */
package com.dravovia.notify.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per dependency; a value is fetched only when injectMembers runs, not when
 * this object is created.
 */
public final class PinCodeFragment_MembersInjector implements MembersInjector<PinCodeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public PinCodeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PinCodeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new PinCodeFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, appExecutorsProvider, preferencesProvider);
  }

  /**
   * Each call fetches fresh values from all four providers and overwrites whatever the fields held
   * before.
   */
  @Override
  public void injectMembers(PinCodeFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * These setters can also be called one by one when a single dependency needs replacing on an
   * existing fragment.
   */
  public static void injectViewModelFactory(PinCodeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppExecutors(PinCodeFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectPreferences(PinCodeFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
