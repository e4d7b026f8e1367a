/*
 * Connects HomeActivity to injection: a HomeActivitySubcomponent built from HomeActivityModule
 * injects the activity. Its Builder is placed into the injector-factory map under the HomeActivity
 * class.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.dashboard.HomeActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_BindHomeActivity.HomeActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BindHomeActivity {
    private ActivityBuilderModule_BindHomeActivity() {
    }

    /**
     * The map key is HomeActivity.class, so a second IntoMap binding under that class anywhere in
     * the graph would be a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = HomeActivityModule.class)
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeActivity> {
        }
    }
}
