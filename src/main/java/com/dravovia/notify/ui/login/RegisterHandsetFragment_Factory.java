/*
 * Produces a RegisterHandsetFragment for the injection graph. get() builds it with the no-argument
 * constructor, then sets the child fragment injector, the view-model factory and the executors
 * from their providers, in that order. Every get() call asks each provider again and returns a new
 * fragment. create and the constructor only store the three providers.
 */
package com.dravovia.notify.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.common.AppExecutors;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterHandsetFragment_Factory implements Factory<RegisterHandsetFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public RegisterHandsetFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public RegisterHandsetFragment get() {
    RegisterHandsetFragment instance = newRegisterHandsetFragment();
    // The child fragment injector is set through DaggerFragment_MembersInjector. The remaining two
    // fields go through this fragment's own static setters.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    RegisterHandsetFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    RegisterHandsetFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    return instance;
  }

  public static RegisterHandsetFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new RegisterHandsetFragment_Factory(childFragmentInjectorProvider, viewModelFactoryProvider, appExecutorsProvider);
  }

  /**
   * Returns a fragment with nothing injected. Injection must happen before onCreateView, or
   * viewModelFactory is still null when ViewModelProviders.of reads it.
   */
  public static RegisterHandsetFragment newRegisterHandsetFragment() {
    return new RegisterHandsetFragment();
  }
}
