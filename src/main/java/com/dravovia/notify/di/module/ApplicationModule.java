/*
 * Lets the Application satisfy every Context request and brings in the ViewModelModule bindings.
 */
package com.dravovia.notify.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Binds;
import dagger.Module;

@Module(includes = {ViewModelModule.class})
public abstract class ApplicationModule {

    @Binds
    abstract Context provideContext(Application application);
}
