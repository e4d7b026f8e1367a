/*
 * Produces AppDatabase by passing the Application from appProvider to
 * DatabaseModule.provideDatabase. get() resolves the provider again on every call and keeps no
 * result, so any single database instance depends on how the component wraps this factory. A null
 * from provideDatabase becomes a NullPointerException.
 */
package com.dravovia.notify.di.module;

import android.app.Application;

import com.dravovia.notify.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> appProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    // The Application is looked up at call time, not when the factory is built.
    return proxyProvideDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<Application> appProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, appProvider);
  }

  public static AppDatabase proxyProvideDatabase(DatabaseModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
