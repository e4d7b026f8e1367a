/*
 * Builds injected PrivacyPolicyFragment objects for Dagger. Each get call creates a new fragment,
 * then sets the child-fragment injector, the view-model factory and the preferences from the three
 * held providers, in that order, and returns the fragment. The last two fields are set through the
 * static setters of PrivacyPolicyFragment_MembersInjector, so both classes fill them the same way.
 * create wraps the providers in a new factory.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.notify.base.AppPreferences;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyFragment_Factory implements Factory<PrivacyPolicyFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public PrivacyPolicyFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PrivacyPolicyFragment get() {
    // The constructor runs first, so its log line is written while every injected field is still
    // unset.
    PrivacyPolicyFragment instance = new PrivacyPolicyFragment();
    // The child injector comes from the DaggerFragment injection routine rather than this
    // fragment's own setters.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    PrivacyPolicyFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    PrivacyPolicyFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static PrivacyPolicyFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new PrivacyPolicyFragment_Factory(childFragmentInjectorProvider, viewModelFactoryProvider, preferencesProvider);
  }

  /**
   * Returns a fragment with no injection at all. The caller must fill its fields afterwards, for
   * example through PrivacyPolicyFragment_MembersInjector.injectMembers.
   */
  public static PrivacyPolicyFragment newPrivacyPolicyFragment() {
    return new PrivacyPolicyFragment();
  }
}
