/*
 * Builds PatientDocDetailFragment instances for Dagger. get() creates one through the no-argument
 * constructor, then sets its child fragment injector from the stored provider, which is asked anew
 * on every call. create() and newPatientDocDetailFragment() are static helpers that build the
 * factory and a bare fragment.
 */
package com.dravovia.notify.ui.dashboard.patient;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientDocDetailFragment_Factory implements Factory<PatientDocDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public PatientDocDetailFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  @Override
  public PatientDocDetailFragment get() {
    PatientDocDetailFragment instance = newPatientDocDetailFragment();
    // Injection follows construction, so a fragment that comes only from
    // newPatientDocDetailFragment has no child fragment injector.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    return instance;
  }

  public static PatientDocDetailFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new PatientDocDetailFragment_Factory(childFragmentInjectorProvider);
  }

  public static PatientDocDetailFragment newPatientDocDetailFragment() {
    return new PatientDocDetailFragment();
  }
}
