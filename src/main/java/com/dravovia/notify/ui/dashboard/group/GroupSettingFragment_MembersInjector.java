/*
 * Fills the injected fields of a GroupSettingFragment that already exists. injectMembers takes one
 * value from each of four providers and writes them in a fixed order: the child fragment injector
 * through DaggerFragment_MembersInjector, then the view model factory, preferences and executors
 * through the static setters below. GroupSettingFragment_Factory calls those same setters, so both
 * paths assign the fields the same way. The setters write the fragment's fields directly, which
 * only compiles for a class in this package.
 */
package com.dravovia.notify.ui.dashboard.group;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GroupSettingFragment_MembersInjector implements MembersInjector<GroupSettingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public GroupSettingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on that interface and not
   * on this class.
   */
  public static MembersInjector<GroupSettingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new GroupSettingFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, preferencesProvider, appExecutorsProvider);
  }

  /**
   * Overwrites whatever the fields already hold. Calling it twice on one fragment fetches fresh
   * values from the providers and assigns them again.
   */
  @Override
  public void injectMembers(GroupSettingFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null value is stored as given.
   */
  public static void injectViewModelFactory(GroupSettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(GroupSettingFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAppExecutors(GroupSettingFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
