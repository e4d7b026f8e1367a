/*
 * Fills the injectable members of an already constructed PrivacyPolicyFragment. injectMembers
 * takes one value from each of three providers and assigns them in a fixed order: first the
 * child-fragment injector via DaggerFragment_MembersInjector, then viewModelFactory, then
 * preferences. The two static setters write the fragment's package-private fields directly. That
 * works only while the fields stay non-private and the classes share a package, and it lets
 * PrivacyPolicyFragment_Factory call the setters without an injector instance.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicyFragment_MembersInjector implements MembersInjector<PrivacyPolicyFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public PrivacyPolicyFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PrivacyPolicyFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new PrivacyPolicyFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyFragment instance) {
    // Every call fetches fresh values from the providers, so injecting the same fragment twice
    // overwrites the earlier values.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * There is no null check: whatever value is passed, null included, is stored as is.
   */
  public static void injectViewModelFactory(PrivacyPolicyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like injectViewModelFactory, this does a plain field write and can be called on its own by the
   * factory.
   */
  public static void injectPreferences(PrivacyPolicyFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
