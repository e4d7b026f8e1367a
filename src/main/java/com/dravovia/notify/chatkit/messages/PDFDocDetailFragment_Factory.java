/*
 * Builds PDFDocDetailFragment instances for the dependency graph: get() creates one through the
 * public constructor and then sets its child fragment injector from the provider. The static
 * create and newPDFDocDetailFragment methods give callers a factory or a bare instance without
 * that injection step.
 */
package com.dravovia.notify.chatkit.messages;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PDFDocDetailFragment_Factory implements Factory<PDFDocDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public PDFDocDetailFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  @Override
  public PDFDocDetailFragment get() {
    PDFDocDetailFragment instance = newPDFDocDetailFragment();
    // The provider is asked again on each call to get.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    return instance;
  }

  public static PDFDocDetailFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new PDFDocDetailFragment_Factory(childFragmentInjectorProvider);
  }

  public static PDFDocDetailFragment newPDFDocDetailFragment() {
    return new PDFDocDetailFragment();
  }
}
