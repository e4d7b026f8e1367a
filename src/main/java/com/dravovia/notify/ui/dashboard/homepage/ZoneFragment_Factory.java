/*
 * Builds ready ZoneFragment instances: each get call makes a new fragment through its no-argument
 * constructor and fills its three injectable fields from the providers held here. The setters are
 * borrowed from DaggerFragment_MembersInjector and ZoneFragment_MembersInjector, so the injection
 * order matches theirs: child fragment injector, view model factory, preferences.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.notify.base.AppPreferences;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoneFragment_Factory implements Factory<ZoneFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public ZoneFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ZoneFragment get() {
    ZoneFragment instance = newZoneFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    ZoneFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ZoneFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards the three providers to the constructor.
   */
  public static ZoneFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new ZoneFragment_Factory(childFragmentInjectorProvider, viewModelFactoryProvider, preferencesProvider);
  }

  /**
   * Runs the injected constructor, which also logs, without setting any field.
   */
  public static ZoneFragment newZoneFragment() {
    return new ZoneFragment();
  }
}
