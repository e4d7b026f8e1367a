/*
 * Fills the two injectable fields of an existing ZoneFragment, plus the child fragment injector of
 * its dagger-android base class, from three providers kept since construction. injectMembers reads
 * each provider once per call and passes the value to a static setter, and ZoneFragment_Factory
 * calls the same setters when it builds a fragment itself.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ZoneFragment_MembersInjector implements MembersInjector<ZoneFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public ZoneFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ZoneFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new ZoneFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ZoneFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the package-visible field directly; onCreateView uses it to obtain the LoginViewModel,
   * so it must be set before the view is created.
   */
  public static void injectViewModelFactory(ZoneFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the preferences on the fragment without checking for null.
   */
  public static void injectPreferences(ZoneFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
