/*
 * Builds InviteMemberFragment instances for the dependency graph. Each get() calls the no-argument
 * constructor, then sets the child fragment injector and the three injected fields, taking a fresh
 * value from each provider on every call. create wraps four providers into a factory;
 * newInviteMemberFragment returns a bare fragment with nothing set.
 */
package com.dravovia.notify.ui.group;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;
import com.dravovia.notify.base.AppPreferences;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteMemberFragment_Factory implements Factory<InviteMemberFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppPreferences> appPreProvider;

  public InviteMemberFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.factoryProvider = factoryProvider;
    this.appPreProvider = appPreProvider;
  }

  /**
   * The fields are set right after construction, so they are ready before the fragment reaches
   * onCreateView, which needs factory and appExecutors.
   */
  @Override
  public InviteMemberFragment get() {
    InviteMemberFragment instance = new InviteMemberFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    InviteMemberFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    InviteMemberFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    InviteMemberFragment_MembersInjector.injectAppPre(instance, appPreProvider.get());
    return instance;
  }

  public static InviteMemberFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    return new InviteMemberFragment_Factory(childFragmentInjectorProvider, appExecutorsProvider, factoryProvider, appPreProvider);
  }

  /**
   * Nothing is injected here; the caller must fill factory, appExecutors and appPre, for example
   * through the members injector, before the view is created.
   */
  public static InviteMemberFragment newInviteMemberFragment() {
    return new InviteMemberFragment();
  }
}
