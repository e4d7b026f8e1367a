/*
 * Delivers UserDao by resolving an AppDatabase from dbProvider and passing it to
 * DatabaseModule.providerUserDao. A null from the module is turned into a NullPointerException,
 * and each get() call repeats the lookup.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.db.AppDatabase;
import com.dravovia.notify.db.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProviderUserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProviderUserDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    // The database comes from the provider on each call, so its lifetime follows that provider's
    // scoping.
    return proxyProviderUserDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProviderUserDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProviderUserDaoFactory(module, dbProvider);
  }

  public static UserDao proxyProviderUserDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(instance.providerUserDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
