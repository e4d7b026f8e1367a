/*
 * Sets the injected fields on an AboutFragment that already exists. injectMembers reads each of
 * the three providers once per call. It writes the child fragment injector through
 * DaggerFragment_MembersInjector, then viewModelFactory and preferences through the static setters
 * here. AboutFragment_Factory calls these same setters, so changing a setter changes both the
 * factory path and the members-injection path.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public AboutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Typed as MembersInjector so callers are not tied to this concrete class.
   */
  public static MembersInjector<AboutFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new AboutFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, preferencesProvider);
  }

  /**
   * Same order as AboutFragment_Factory.get: the base-class field first, then the fragment's own
   * fields.
   */
  @Override
  public void injectMembers(AboutFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the fragment's field directly, so this class must stay in the same package as
   * AboutFragment.
   */
  public static void injectViewModelFactory(AboutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Each call replaces the stored preferences; no null check is made.
   */
  public static void injectPreferences(AboutFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
