/*
 * Wires EditImageActivity into Dagger-android injection. The nested subcomponent holds the
 * EditImageModule bindings in activity scope. Its Builder is bound into the class-keyed map of
 * injector factories, so the dispatching injector finds it by the activity's class.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.ui.conversation.EditImageActivity;
import com.dravovia.notify.ui.conversation.EditImageModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_BindEditImageActivity.EditImageActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BindEditImageActivity {
    /**
     * A private constructor keeps this holder from being instantiated; only its annotations are
     * used.
     */
    private ActivityBuilderModule_BindEditImageActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(EditImageActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditImageActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = EditImageModule.class)
    public interface EditImageActivitySubcomponent extends AndroidInjector<EditImageActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditImageActivity> {
        }
    }
}
