/*
 * Supplies a HomeMsgAdapter with its AppPreferences after construction. injectMembers pulls one
 * value from the stored provider and writes it into the adapter's mPrefer field through the static
 * injectMPrefer setter.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMsgAdapter_MembersInjector implements MembersInjector<HomeMsgAdapter> {
  private final Provider<AppPreferences> mPreferProvider;

  public HomeMsgAdapter_MembersInjector(Provider<AppPreferences> mPreferProvider) {
    this.mPreferProvider = mPreferProvider;
  }

  public static MembersInjector<HomeMsgAdapter> create(Provider<AppPreferences> mPreferProvider) {
    return new HomeMsgAdapter_MembersInjector(mPreferProvider);
  }

  @Override
  public void injectMembers(HomeMsgAdapter instance) {
    injectMPrefer(instance, mPreferProvider.get());
  }

  /**
   * Can be called directly to set mPrefer without going through a provider.
   */
  public static void injectMPrefer(HomeMsgAdapter instance, AppPreferences mPrefer) {
    instance.mPrefer = mPrefer;
  }
}
