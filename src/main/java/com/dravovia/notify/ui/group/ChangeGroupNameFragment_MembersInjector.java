/*
 * Fills the injected fields of an already built ChangeGroupNameFragment. injectMembers takes one
 * value from each of three providers and writes them into the fragment, starting with the base
 * class's child-fragment injector, then the view model factory and the preferences. The static
 * injectFactory and injectAppPre setters are also called by ChangeGroupNameFragment_Factory, so
 * both routes assign these fields the same way.
 */
package com.dravovia.notify.ui.group;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChangeGroupNameFragment_MembersInjector implements MembersInjector<ChangeGroupNameFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppPreferences> appPreProvider;

  public ChangeGroupNameFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.appPreProvider = appPreProvider;
  }

  public static MembersInjector<ChangeGroupNameFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppPreferences> appPreProvider) {
    return new ChangeGroupNameFragment_MembersInjector(childFragmentInjectorProvider, factoryProvider, appPreProvider);
  }

  @Override
  public void injectMembers(ChangeGroupNameFragment instance) {
    // Providers are read at injection time, so each injectMembers call fetches fresh values from
    // them.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAppPre(instance, appPreProvider.get());
  }

  /**
   * Writes the field directly, which works only because factory and appPre are package-visible in
   * the fragment and this class shares its package; making those fields private would break these
   * setters.
   */
  public static void injectFactory(ChangeGroupNameFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppPre(ChangeGroupNameFragment instance, AppPreferences appPre) {
    instance.appPre = appPre;
  }
}
