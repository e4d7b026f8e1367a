/*
 * Builds NewChannelMemberUserDao on demand. get() pulls a database from dbProvider and passes it
 * to DatabaseModule.providerNewChannelMemberUserDao. The module and provider are fixed when
 * create() or the constructor runs, and the factory holds no other state.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.db.AppDatabase;
import com.dravovia.notify.db.dao.NewChannelMemberUserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProviderNewChannelMemberUserDaoFactory implements Factory<NewChannelMemberUserDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProviderNewChannelMemberUserDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public NewChannelMemberUserDao get() {
    return proxyProviderNewChannelMemberUserDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProviderNewChannelMemberUserDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProviderNewChannelMemberUserDaoFactory(module, dbProvider);
  }

  /**
   * Callable without an instance, given the module and a database; if the module method returns
   * null, checkNotNull throws a NullPointerException.
   */
  public static NewChannelMemberUserDao proxyProviderNewChannelMemberUserDao(DatabaseModule instance,
      AppDatabase db) {
    return Preconditions.checkNotNull(instance.providerNewChannelMemberUserDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
