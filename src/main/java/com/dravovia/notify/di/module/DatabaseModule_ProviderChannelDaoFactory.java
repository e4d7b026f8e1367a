/*
 * Hands out ChannelDao objects. get() first obtains an AppDatabase from dbProvider and then asks
 * DatabaseModule.providerChannelDao for the DAO. A null DAO ends in a NullPointerException with
 * the message shown.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.db.AppDatabase;
import com.dravovia.notify.db.dao.ChannelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProviderChannelDaoFactory implements Factory<ChannelDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProviderChannelDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChannelDao get() {
    return proxyProviderChannelDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProviderChannelDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProviderChannelDaoFactory(module, dbProvider);
  }

  /**
   * This static form lets a caller that already holds a database skip the Provider; create()
   * builds the instance form used as a Provider.
   */
  public static ChannelDao proxyProviderChannelDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(instance.providerChannelDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
