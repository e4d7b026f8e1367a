package com.dravovia.notify.di.module;

import com.dravovia.notify.service.ForegroundService;

import dagger.Module;

/**
 * ForegroundService's injector subcomponent is declared in
 * ServiceBuilderModule_BindForegroundService.
 */
@Module
public abstract class ServiceBuilderModule {

    abstract ForegroundService bindForegroundService();

}
