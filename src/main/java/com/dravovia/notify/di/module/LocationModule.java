/*
 * Provides a single shared LocationConfiguration from the library's defaults. It passes two
 * message strings: a permission request and a prompt to turn GPS on.
 */
package com.dravovia.notify.di.module;

import com.dravovia.common.location.conf.Configurations;
import com.dravovia.common.location.conf.LocationConfiguration;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class LocationModule {

    @Provides
    @Singleton
    public LocationConfiguration provideLocationConfiguration() {
        return Configurations.defaultConfiguration("Gimme the permission!", "Would you mind to turn GPS on?");
    }

}
