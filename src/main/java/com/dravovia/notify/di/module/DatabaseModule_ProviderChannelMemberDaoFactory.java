/*
 * Supplies ChannelMemberDao by chaining two steps: dbProvider yields the AppDatabase, then
 * DatabaseModule.providerChannelMemberDao turns it into the DAO. Nothing is stored between calls,
 * so each get() repeats both steps.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.db.AppDatabase;
import com.dravovia.notify.db.dao.ChannelMemberDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProviderChannelMemberDaoFactory implements Factory<ChannelMemberDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProviderChannelMemberDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChannelMemberDao get() {
    return proxyProviderChannelMemberDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProviderChannelMemberDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProviderChannelMemberDaoFactory(module, dbProvider);
  }

  /**
   * Shared by get() and direct callers; checkNotNull throws if the module method returns null.
   */
  public static ChannelMemberDao proxyProviderChannelMemberDao(DatabaseModule instance,
      AppDatabase db) {
    return Preconditions.checkNotNull(instance.providerChannelMemberDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
