/*
 * Creates fully injected AssignNewAdminFragment instances. The four providers are stored at
 * construction. Each get() builds a fragment through the no-argument constructor, then sets the
 * child fragment injector, the executors, the view model factory and the preferences, asking each
 * provider anew. create() wraps the providers in a new factory, and newAssignNewAdminFragment()
 * returns a fragment with none of these fields set.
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

public final class AssignNewAdminFragment_Factory implements Factory<AssignNewAdminFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppPreferences> appPreProvider;

  public AssignNewAdminFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.factoryProvider = factoryProvider;
    this.appPreProvider = appPreProvider;
  }

  @Override
  public AssignNewAdminFragment get() {
    // Fields are assigned after construction, so the constructor must not use appExecutors,
    // factory or appPre. onCreateView runs later and can use them.
    AssignNewAdminFragment instance = newAssignNewAdminFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Uses the static setters of AssignNewAdminFragment_MembersInjector, which write the
    // package-private fields directly.
    AssignNewAdminFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    AssignNewAdminFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    AssignNewAdminFragment_MembersInjector.injectAppPre(instance, appPreProvider.get());
    return instance;
  }

  public static AssignNewAdminFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    return new AssignNewAdminFragment_Factory(childFragmentInjectorProvider, appExecutorsProvider, factoryProvider, appPreProvider);
  }

  public static AssignNewAdminFragment newAssignNewAdminFragment() {
    return new AssignNewAdminFragment();
  }
}
