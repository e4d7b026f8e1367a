/*
 * Dagger factory that builds a GroupMemberFragment through its no-argument constructor and then
 * fills three injected fields. Those fields are the child-fragment injector, the ViewModel factory
 * and the app preferences, each taken from its own Provider at every get().
 */
package com.dravovia.notify.ui.dashboard.group;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.notify.base.AppPreferences;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupMemberFragment_Factory implements Factory<GroupMemberFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public GroupMemberFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GroupMemberFragment get() {
    // The instance is built first, so the fields it uses in onCreateView are only set once this
    // method's injection steps finish.
    GroupMemberFragment instance = newGroupMemberFragment();
    // The child-fragment injector field belongs to the Dagger fragment base type, so it is set
    // through that type's injector rather than this package's.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    GroupMemberFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    GroupMemberFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static GroupMemberFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new GroupMemberFragment_Factory(childFragmentInjectorProvider, viewModelFactoryProvider, preferencesProvider);
  }

  /**
   * Plain construction with no injection; callers that use this directly get null viewModelFactory
   * and preferences.
   */
  public static GroupMemberFragment newGroupMemberFragment() {
    return new GroupMemberFragment();
  }
}
