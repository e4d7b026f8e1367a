/*
 * Injects the members of a LocationWebFragment for Dagger. It holds one provider, for the
 * dispatching injector of child fragments. On each injectMembers call it takes a value from that
 * provider and passes it to the DaggerFragment injection routine. The constructor and create build
 * the same kind of injector.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LocationWebFragment_MembersInjector implements MembersInjector<LocationWebFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public LocationWebFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<LocationWebFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new LocationWebFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(LocationWebFragment instance) {
    // The provider is queried on every injection, so its own binding decides whether repeated
    // injections share one injector.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
