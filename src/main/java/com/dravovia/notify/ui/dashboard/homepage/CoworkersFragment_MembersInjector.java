/*
 * Holds three providers and, on each injectMembers call, resolves each one once and writes the
 * values in a fixed order: the child fragment injector through the DaggerFragment setter, then the
 * fragment's own fields.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a CoworkersFragment that already exists, such as one built with
 * newInstance: the child fragment injector, the preferences and the view model factory.
 */
public final class CoworkersFragment_MembersInjector implements MembersInjector<CoworkersFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AppPreferences> mPreferProvider;

  private final Provider<ViewModelProvider.Factory> viewFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public CoworkersFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppPreferences> mPreferProvider,
      Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mPreferProvider = mPreferProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  public static MembersInjector<CoworkersFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppPreferences> mPreferProvider,
      Provider<ViewModelProvider.Factory> viewFactoryProvider) {
    // Forwards its arguments in the same order. The three provider types differ, so a swap is a
    // compile error.
    return new CoworkersFragment_MembersInjector(childFragmentInjectorProvider, mPreferProvider, viewFactoryProvider);
  }

  @Override
  public void injectMembers(CoworkersFragment instance) {
    // The child injector is set first, and the fragment's own fields follow.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMPrefer(instance, mPreferProvider.get());
    injectViewFactory(instance, viewFactoryProvider.get());
  }

  public static void injectMPrefer(CoworkersFragment instance, AppPreferences mPrefer) {
    // Direct assignment with no null check; CoworkersFragment.onCreateView reads this field to
    // show the user's name.
    instance.mPrefer = mPrefer;
  }

  public static void injectViewFactory(CoworkersFragment instance,
      ViewModelProvider.Factory viewFactory) {
    instance.viewFactory = viewFactory;
  }
}
