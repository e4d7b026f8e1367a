/*
 * Builds a ChangeGroupNameFragment and fills its injected fields from three providers. get()
 * creates the instance with the no-argument constructor. It then sets the inherited child-fragment
 * injector, the view model factory and the preferences, in that order, using the static setters of
 * ChangeGroupNameFragment_MembersInjector. Each get() call asks every provider again and returns a
 * new fragment.
 */
package com.dravovia.notify.ui.group;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.notify.base.AppPreferences;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeGroupNameFragment_Factory implements Factory<ChangeGroupNameFragment> {
  /**
   * Providers are stored unresolved and only read inside get(), so creating this factory builds
   * none of the dependencies.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppPreferences> appPreProvider;

  public ChangeGroupNameFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.appPreProvider = appPreProvider;
  }

  @Override
  public ChangeGroupNameFragment get() {
    ChangeGroupNameFragment instance = newChangeGroupNameFragment();
    // The base-class field is filled first, then this class's own fields, following the same steps
    // as ChangeGroupNameFragment_MembersInjector.injectMembers.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    ChangeGroupNameFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    ChangeGroupNameFragment_MembersInjector.injectAppPre(instance, appPreProvider.get());
    return instance;
  }

  /**
   * Same result as calling the constructor; the static form lets callers obtain a factory without
   * naming the class's constructor.
   */
  public static ChangeGroupNameFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    return new ChangeGroupNameFragment_Factory(childFragmentInjectorProvider, factoryProvider, appPreProvider);
  }

  public static ChangeGroupNameFragment newChangeGroupNameFragment() {
    return new ChangeGroupNameFragment();
  }
}
