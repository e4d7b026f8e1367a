/*
 * Dagger member injector that fills FcmMessagService's two @Inject fields. injectMembers takes one
 * instance from each provider per call and hands it to a static setter.
 */
package com.dravovia.notify.api;

import com.dravovia.notify.db.dao.NewChannelMemberUserDao;
import com.dravovia.notify.ui.dashboard.homepage.AlertsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmMessagService_MembersInjector implements MembersInjector<FcmMessagService> {
  private final Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider;

  private final Provider<AlertsFragment> alertsFragmentProvider;

  public FcmMessagService_MembersInjector(
      Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider,
      Provider<AlertsFragment> alertsFragmentProvider) {
    this.newChannelMemberUserDaoProvider = newChannelMemberUserDaoProvider;
    this.alertsFragmentProvider = alertsFragmentProvider;
  }

  public static MembersInjector<FcmMessagService> create(
      Provider<NewChannelMemberUserDao> newChannelMemberUserDaoProvider,
      Provider<AlertsFragment> alertsFragmentProvider) {
    return new FcmMessagService_MembersInjector(newChannelMemberUserDaoProvider, alertsFragmentProvider);
  }

  @Override
  public void injectMembers(FcmMessagService instance) {
    // The DAO field is set first, then the fragment field; each provider's get runs once per
    // injection.
    injectNewChannelMemberUserDao(instance, newChannelMemberUserDaoProvider.get());
    injectAlertsFragment(instance, alertsFragmentProvider.get());
  }

  public static void injectNewChannelMemberUserDao(FcmMessagService instance,
      NewChannelMemberUserDao newChannelMemberUserDao) {
    // Writes the package-visible field directly, which is why the injected fields cannot be
    // private.
    instance.newChannelMemberUserDao = newChannelMemberUserDao;
  }

  public static void injectAlertsFragment(FcmMessagService instance,
      AlertsFragment alertsFragment) {
    instance.alertsFragment = alertsFragment;
  }
}
