/*
 * Sets the injected members of a PatientDocDetailFragment that already exists. injectMembers asks
 * the provider for a DispatchingAndroidInjector and passes it to DaggerFragment_MembersInjector as
 * the child fragment injector. The fragment declares no injected fields of its own.
 */
package com.dravovia.notify.ui.dashboard.patient;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PatientDocDetailFragment_MembersInjector implements MembersInjector<PatientDocDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public PatientDocDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<PatientDocDetailFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new PatientDocDetailFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PatientDocDetailFragment instance) {
    // The provider is asked on each call, so each instance gets whatever the provider returns at
    // that moment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
