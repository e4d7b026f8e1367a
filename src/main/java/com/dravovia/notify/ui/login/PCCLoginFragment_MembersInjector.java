/*
 * Fills PCCLoginFragment's four injected fields for Dagger. The constructor, or create, keeps one
 * provider per field. injectMembers then takes one value from each provider and writes it straight
 * into the fragment. The static inject methods each set a single field, so they can also be called
 * alone. They assign the fields directly, which works because those fields are package-visible and
 * this class shares the fragment's package.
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

public final class PCCLoginFragment_MembersInjector implements MembersInjector<PCCLoginFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that dagger.android uses to inject this fragment's own
   * child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public PCCLoginFragment_MembersInjector(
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
   * Providers are not queried until injectMembers runs.
   */
  public static MembersInjector<PCCLoginFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new PCCLoginFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, appExecutorsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PCCLoginFragment instance) {
    // The parent class's injected member is set first, then this class's fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Each provider is queried once per injection, so a provider that creates new objects gives
    // every fragment instance its own.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(PCCLoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write; it would not compile if the field became private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppExecutors(PCCLoginFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectPreferences(PCCLoginFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
