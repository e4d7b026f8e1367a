/*
 * Wraps the module's provideLocationConfiguration method as a Factory. Each get call asks the held
 * module for a LocationConfiguration and rejects a null result.
 */
package com.dravovia.notify.di.module;

import com.dravovia.common.location.conf.LocationConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideLocationConfigurationFactory implements Factory<LocationConfiguration> {
  private final LocationModule module;

  public LocationModule_ProvideLocationConfigurationFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationConfiguration get() {
    // Nothing is cached here, so every call reaches the module again.
    return proxyProvideLocationConfiguration(module);
  }

  public static LocationModule_ProvideLocationConfigurationFactory create(LocationModule module) {
    return new LocationModule_ProvideLocationConfigurationFactory(module);
  }

  public static LocationConfiguration proxyProvideLocationConfiguration(LocationModule instance) {
    // A null from the module throws a NullPointerException with this message instead of being
    // passed on to a dependent.
    return Preconditions.checkNotNull(instance.provideLocationConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
