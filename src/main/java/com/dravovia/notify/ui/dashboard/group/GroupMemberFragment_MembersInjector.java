/*
 * Dagger members injector that writes three fields into an existing GroupMemberFragment. The
 * child-fragment injector goes through the Dagger base injector. The ViewModel factory and
 * preferences are assigned directly by the two static helpers, which the factory in the same
 * package also calls. Each injectMembers call pulls a fresh value from every Provider.
 */
package com.dravovia.notify.ui.dashboard.group;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GroupMemberFragment_MembersInjector implements MembersInjector<GroupMemberFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public GroupMemberFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GroupMemberFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new GroupMemberFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(GroupMemberFragment instance) {
    // Order matches the factory: base-class field first, then this class's two fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class sits in the
   * same package as the fragment.
   */
  public static void injectViewModelFactory(GroupMemberFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct assignment for preferences; getMember reads it to get the user id, so it must be
   * set before the view is created.
   */
  public static void injectPreferences(GroupMemberFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
