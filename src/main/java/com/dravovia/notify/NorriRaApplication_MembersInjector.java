/*
 * Dagger builds this injector through create from six providers and applies it to the application
 * once the component exists; injectMembers resolves each provider at that moment. The five
 * dispatching injectors route the later injection of activities, broadcast receivers, framework
 * fragments, services and content providers to their bindings in the component. The injected mark
 * is set only after all five are in place, so DaggerApplication treats injection as done once its
 * injectors can be used.
 */
package com.dravovia.notify;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets DaggerApplication's five injectors, marks it injected, then sets the one @Inject field,
 * mPrefer.
 */
public final class NorriRaApplication_MembersInjector implements MembersInjector<NorriRaApplication> {
  /**
   * Each provider yields the dispatcher for one Android type; the Fragment imported here is
   * android.app.Fragment, not the support fragment.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  private final Provider<AppPreferences> mPreferProvider;

  public NorriRaApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<AppPreferences> mPreferProvider) {
    // Only stores the providers; no binding is resolved until injectMembers runs.
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.mPreferProvider = mPreferProvider;
  }

  public static MembersInjector<NorriRaApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<AppPreferences> mPreferProvider) {
    // The factory method the component uses; it adds nothing beyond the constructor.
    return new NorriRaApplication_MembersInjector(activityInjectorProvider, broadcastReceiverInjectorProvider, fragmentInjectorProvider, serviceInjectorProvider, contentProviderInjectorProvider, mPreferProvider);
  }

  @Override
  public void injectMembers(NorriRaApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
    // Records that members injection has happened, so DaggerApplication does not inject this
    // instance a second time.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // mPrefer comes last, after the injected mark; setting it does not change that flag.
    injectMPrefer(instance, mPreferProvider.get());
  }

  /**
   * Static, so the component can set mPrefer directly; the field is package-private, which is why
   * this class shares NorriRaApplication's package.
   */
  public static void injectMPrefer(NorriRaApplication instance, AppPreferences mPrefer) {
    instance.mPrefer = mPrefer;
  }
}
