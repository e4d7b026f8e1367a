/*
 * Sets the child fragment injector on a PDFDocDetailFragment that already exists, the same step
 * the factory performs after it constructs one.
 */
package com.dravovia.notify.chatkit.messages;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PDFDocDetailFragment_MembersInjector implements MembersInjector<PDFDocDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public PDFDocDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<PDFDocDetailFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new PDFDocDetailFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PDFDocDetailFragment instance) {
    // The provider is queried on each injection, so each fragment gets the injector current at
    // that moment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
