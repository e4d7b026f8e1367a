/*
 * Provides the injector for MainActivity: the class-keyed factory map returns
 * MainActivitySubcomponent.Builder. That builder creates a subcomponent which applies
 * MainActivityModule bindings to the activity instance it receives.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.MainActivity;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.ui.MainActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BindMainActivity {
    private ActivityBuilderModule_BindMainActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

    /**
     * ActivityScope ties scoped MainActivityModule objects to one subcomponent, which is one
     * injected MainActivity.
     */
    @ActivityScope
    @Subcomponent(modules = MainActivityModule.class)
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
