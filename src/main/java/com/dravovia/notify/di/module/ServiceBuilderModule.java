/*
 * Registers ForegroundService for Android injection; @ContributesAndroidInjector declares a
 * subcomponent for it that includes the bindings of ServiceContributesModule.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.service.ForegroundService;
import com.dravovia.notify.service.ServiceContributesModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ServiceBuilderModule {

    @ContributesAndroidInjector(modules = ServiceContributesModule.class)
    abstract ForegroundService bindForegroundService();

}
