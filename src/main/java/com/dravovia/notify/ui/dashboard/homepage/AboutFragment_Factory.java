/*
 * Creates AboutFragment instances with their injected fields set. get() builds a new fragment
 * through newAboutFragment, then pulls one value from each of the three providers. It passes the
 * child fragment injector to DaggerFragment_MembersInjector and the view model factory and
 * preferences to AboutFragment_MembersInjector, in that order. The fragment's constructor runs
 * before any of this, so it cannot see those fields.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.notify.base.AppPreferences;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutFragment_Factory implements Factory<AboutFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public AboutFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Returns a distinct fragment on every call; each provider is asked again each time.
   */
  @Override
  public AboutFragment get() {
    AboutFragment instance = newAboutFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    AboutFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    AboutFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static AboutFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new AboutFragment_Factory(childFragmentInjectorProvider, viewModelFactoryProvider, preferencesProvider);
  }

  /**
   * Skips injection entirely. The fragment's injected fields stay null until its members are
   * injected.
   */
  public static AboutFragment newAboutFragment() {
    return new AboutFragment();
  }
}
