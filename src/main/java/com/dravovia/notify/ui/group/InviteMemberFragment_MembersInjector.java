/*
 * Fills the injected fields of an already built InviteMemberFragment. injectMembers sets the child
 * fragment injector, then appExecutors, factory and appPre, taking one value from each provider
 * per call. The static setters assign the fragment's fields directly, so those fields must stay
 * non-private and in this package. The factory calls the same setters after construction.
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

public final class InviteMemberFragment_MembersInjector implements MembersInjector<InviteMemberFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppPreferences> appPreProvider;

  public InviteMemberFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.factoryProvider = factoryProvider;
    this.appPreProvider = appPreProvider;
  }

  public static MembersInjector<InviteMemberFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    return new InviteMemberFragment_MembersInjector(childFragmentInjectorProvider, appExecutorsProvider, factoryProvider, appPreProvider);
  }

  @Override
  public void injectMembers(InviteMemberFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAppPre(instance, appPreProvider.get());
  }

  /**
   * Plain assignment with no check, so whatever the provider returns, null included, is stored on
   * the fragment.
   */
  public static void injectAppExecutors(InviteMemberFragment instance,
      AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectFactory(InviteMemberFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppPre(InviteMemberFragment instance, AppPreferences appPre) {
    instance.appPre = appPre;
  }
}
