/*
 * Defines the application-wide Dagger component: the listed modules supply the bindings, and the
 * component injects NorriRaApplication through AndroidInjector. Activity, service and receiver
 * injectors are reached through the builder modules in that list.
 */
package com.dravovia.notify.di.component;

import android.app.Application;

import com.dravovia.notify.NorriRaApplication;
import com.dravovia.notify.di.module.ActivityBuilderModule;
import com.dravovia.notify.di.module.ApplicationModule;
import com.dravovia.notify.di.module.DatabaseModule;
import com.dravovia.notify.di.module.LocationModule;
import com.dravovia.notify.di.module.NetworkModule;
import com.dravovia.notify.di.module.PreferenceModule;
import com.dravovia.notify.di.module.ReceiverBuilderModule;
import com.dravovia.notify.di.module.ServiceBuilderModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * Bindings marked Singleton in these modules live as long as this component instance, so there is
 * one per built graph.
 */
@Component(modules = {AndroidSupportInjectionModule.class,
        ApplicationModule.class,
        ActivityBuilderModule.class,
        ServiceBuilderModule.class,
        LocationModule.class,
        NetworkModule.class,
        ReceiverBuilderModule.class,
        DatabaseModule.class,
        PreferenceModule.class})
@Singleton
public interface AppComponent extends AndroidInjector<NorriRaApplication> {

    @Component.Builder
    interface Builder {

        /**
         * Puts the given Application into the graph so modules can ask for it, for example to bind
         * Context; build() fails if this was not called first.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

}
