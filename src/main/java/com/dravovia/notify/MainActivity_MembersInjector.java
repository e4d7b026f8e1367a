/*
 * Dagger gets this injector through create with three providers and calls injectMembers on each
 * MainActivity during super.onCreate. Every call resolves each provider afresh. The fragment
 * injectors go in first, then mPrefs. onCreate reads mPrefs right after super.onCreate to choose
 * between the login screens and the dashboard.
 */
package com.dravovia.notify;

import androidx.fragment.app.Fragment;

import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainActivity's two fragment injectors and its one @Inject field, mPrefs.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<AppPreferences> mPrefsProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AppPreferences> mPrefsProvider) {
    // Only stores the providers; nothing is resolved until injectMembers runs.
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AppPreferences> mPrefsProvider) {
    return new MainActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mPrefsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // These two calls fill fields that DaggerAppCompatActivity declares, through that class's own
    // injector helper.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
  }

  /**
   * Static, so the component can set mPrefs without an injector instance; the field is
   * package-private, which is why this class sits in MainActivity's package.
   */
  public static void injectMPrefs(MainActivity instance, AppPreferences mPrefs) {
    instance.mPrefs = mPrefs;
  }
}
