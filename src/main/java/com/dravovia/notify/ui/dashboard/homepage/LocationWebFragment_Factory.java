/*
 * Builds a LocationWebFragment for injection. get creates it through the empty constructor, then
 * sets its child-fragment injector from the stored provider before returning it, so each call
 * yields a new fragment.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationWebFragment_Factory implements Factory<LocationWebFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public LocationWebFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  @Override
  public LocationWebFragment get() {
    LocationWebFragment instance = newLocationWebFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    return instance;
  }

  public static LocationWebFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new LocationWebFragment_Factory(childFragmentInjectorProvider);
  }

  /**
   * Plain construction with no fields injected. get adds the child-fragment injector step on top
   * of this.
   */
  public static LocationWebFragment newLocationWebFragment() {
    return new LocationWebFragment();
  }
}
