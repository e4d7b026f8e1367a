/*
 * Declares the subcomponent that injects ForegroundService and puts its Builder into the map of
 * AndroidInjector factories, keyed by the ForegroundService class. A lookup by that class gets the
 * Builder, which creates a subcomponent holding ServiceContributesModule's bindings and injects
 * the service.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.service.ForegroundService;
import com.dravovia.notify.service.ServiceContributesModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ServiceBuilderModule_BindForegroundService.ForegroundServiceSubcomponent.class
)
public abstract class ServiceBuilderModule_BindForegroundService {
  /**
   * The class cannot be instantiated; it only carries annotations and abstract bindings.
   */
  private ServiceBuilderModule_BindForegroundService() {}

  @Binds
  @IntoMap
  @ClassKey(ForegroundService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForegroundServiceSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
      ServiceContributesModule.class
      }
  )
  public interface ForegroundServiceSubcomponent extends AndroidInjector<ForegroundService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ForegroundService> {}
  }
}
