/*
 * Yields MessageDao from the AppDatabase that dbProvider returns, through
 * DatabaseModule.providerMessageDao. Unlike its sibling DAO factories, it imports MessageDao from
 * the db package rather than db.dao.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.db.AppDatabase;
import com.dravovia.notify.db.MessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProviderMessageDaoFactory implements Factory<MessageDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProviderMessageDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MessageDao get() {
    return proxyProviderMessageDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProviderMessageDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProviderMessageDaoFactory(module, dbProvider);
  }

  /**
   * A null result is rejected here with a NullPointerException, so callers never receive null.
   */
  public static MessageDao proxyProviderMessageDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(instance.providerMessageDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
