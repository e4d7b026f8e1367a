/*
 * Hooks ZoneActivity into injection. The subcomponent uses ZoneActivityModule, which comes from
 * the ui package while the activity is in ui.dashboard. Its Builder is bound into the factory map
 * under ZoneActivity.class.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.ui.ZoneActivityModule;
import com.dravovia.notify.ui.dashboard.ZoneActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_BindZoneActivity.ZoneActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BindZoneActivity {
    private ActivityBuilderModule_BindZoneActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ZoneActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ZoneActivitySubcomponent.Builder builder);

    /**
     * Each ZoneActivity injection builds a fresh subcomponent, so activity-scoped objects are not
     * shared between activity instances.
     */
    @ActivityScope
    @Subcomponent(modules = ZoneActivityModule.class)
    public interface ZoneActivitySubcomponent extends AndroidInjector<ZoneActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ZoneActivity> {
        }
    }
}
