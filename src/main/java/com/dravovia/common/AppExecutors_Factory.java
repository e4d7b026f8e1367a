package com.dravovia.common;

import dagger.internal.Factory;

/**
 * Dagger factory for AppExecutors, which has no dependencies. Each get() builds a new instance;
 * the single shared one comes from the DoubleCheck wrapper in the component.
 */
public final class AppExecutors_Factory implements Factory<AppExecutors> {
  private static final AppExecutors_Factory INSTANCE = new AppExecutors_Factory();

  @Override
  public AppExecutors get() {
    return new AppExecutors();
  }

  public static AppExecutors_Factory create() {
    return INSTANCE;
  }

  public static AppExecutors newAppExecutors() {
    return new AppExecutors();
  }
}
