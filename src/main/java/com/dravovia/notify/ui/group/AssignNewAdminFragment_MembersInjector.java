/*
 * Sets the injected fields of an AssignNewAdminFragment that already exists. injectMembers takes
 * one value from each of the four providers. The child fragment injector goes through
 * DaggerFragment_MembersInjector, and appExecutors, factory and appPre go through the static
 * setters below. Those setters assign the fields directly, which works because the fields are
 * package-private and this class is in the same package. The factory calls the same setters.
 */
package com.dravovia.notify.ui.group;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AssignNewAdminFragment_MembersInjector implements MembersInjector<AssignNewAdminFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppPreferences> appPreProvider;

  public AssignNewAdminFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.factoryProvider = factoryProvider;
    this.appPreProvider = appPreProvider;
  }

  public static MembersInjector<AssignNewAdminFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    return new AssignNewAdminFragment_MembersInjector(childFragmentInjectorProvider, appExecutorsProvider, factoryProvider, appPreProvider);
  }

  @Override
  public void injectMembers(AssignNewAdminFragment instance) {
    // The three setters below each write one field and read none, so their order among themselves
    // has no effect.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAppPre(instance, appPreProvider.get());
  }

  /**
   * Stores whatever the provider returned, null included, with no check.
   */
  public static void injectAppExecutors(AssignNewAdminFragment instance,
      AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectFactory(AssignNewAdminFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppPre(AssignNewAdminFragment instance, AppPreferences appPre) {
    instance.appPre = appPre;
  }
}
