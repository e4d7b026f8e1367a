/*
 * Adapts PreferenceModule.providePreferences to the Factory interface. get takes a Context from
 * contextProvider, passes it with the held module to the static proxy, and returns the module's
 * AppPreferences after a null check. This factory keeps no instance, so each get runs
 * providePreferences again, and that method builds a new AppPreferences.
 */
package com.dravovia.notify.di.module;

import android.content.Context;

import com.dravovia.notify.base.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvidePreferencesFactory implements Factory<AppPreferences> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvidePreferencesFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return proxyProvidePreferences(module, contextProvider.get());
  }

  public static PreferenceModule_ProvidePreferencesFactory create(PreferenceModule module,
      Provider<Context> contextProvider) {
    return new PreferenceModule_ProvidePreferencesFactory(module, contextProvider);
  }

  public static AppPreferences proxyProvidePreferences(PreferenceModule instance, Context context) {
    // A null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
