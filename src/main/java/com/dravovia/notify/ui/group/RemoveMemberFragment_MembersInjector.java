/*
 * Fills the dependencies of an existing RemoveMemberFragment. injectMembers takes one value from
 * each of four providers and assigns them, setting the child fragment injector through
 * DaggerFragment's injector and the rest through the static methods below. Those static methods
 * write the fragment's package-visible fields directly, so the fields cannot be made private
 * without breaking this class and RemoveMemberFragment_Factory, which calls them too.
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

public final class RemoveMemberFragment_MembersInjector implements MembersInjector<RemoveMemberFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppPreferences> appPreProvider;

  public RemoveMemberFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.factoryProvider = factoryProvider;
    this.appPreProvider = appPreProvider;
  }

  public static MembersInjector<RemoveMemberFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    return new RemoveMemberFragment_MembersInjector(childFragmentInjectorProvider, appExecutorsProvider, factoryProvider, appPreProvider);
  }

  @Override
  public void injectMembers(RemoveMemberFragment instance) {
    // Runs first so the fragment's child injector is in place along with the other fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAppPre(instance, appPreProvider.get());
  }

  /**
   * Each of these setters assigns one field with no check, so a null from a provider is stored as
   * null.
   */
  public static void injectAppExecutors(RemoveMemberFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectFactory(RemoveMemberFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppPre(RemoveMemberFragment instance, AppPreferences appPre) {
    instance.appPre = appPre;
  }
}
