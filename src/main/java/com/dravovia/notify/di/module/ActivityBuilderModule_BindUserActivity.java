/*
 * Makes UserActivity injectable. Its subcomponent carries UserActivityModule in activity scope,
 * and the Builder is published in the injector-factory map under UserActivity.class.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.ui.user.UserActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_BindUserActivity.UserActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BindUserActivity {
    private ActivityBuilderModule_BindUserActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(UserActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = UserActivityModule.class)
    public interface UserActivitySubcomponent extends AndroidInjector<UserActivity> {
        /**
         * Builder gets seedInstance and build from AndroidInjector.Builder; create(activity) calls
         * both, so the activity itself becomes available to UserActivityModule.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserActivity> {
        }
    }
}
