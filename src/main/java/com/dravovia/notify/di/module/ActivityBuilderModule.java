/*
 * Registers five activities for member injection. Each abstract method is never called; its
 * annotation makes Dagger set up an activity-scoped subcomponent with the named module. That
 * subcomponent's injector factory is then added to the class-keyed map that AndroidInjection
 * searches when an activity asks to be injected.
 */
package com.dravovia.notify.di.module;

import com.dravovia.notify.MainActivity;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.ui.MainActivityModule;
import com.dravovia.notify.ui.ZoneActivityModule;
import com.dravovia.notify.ui.conversation.EditImageActivity;
import com.dravovia.notify.ui.conversation.EditImageModule;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.dashboard.HomeActivityModule;
import com.dravovia.notify.ui.dashboard.ZoneActivity;
import com.dravovia.notify.ui.user.UserActivity;
import com.dravovia.notify.ui.user.UserActivityModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBuilderModule {

    /**
     * ActivityScope objects from MainActivityModule are shared within one injection of
     * MainActivity. A new activity instance gets a new subcomponent, so it also gets new scoped
     * objects.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract MainActivity bindMainActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = HomeActivityModule.class)
    abstract HomeActivity bindHomeActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = UserActivityModule.class)
    abstract UserActivity bindUserActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = ZoneActivityModule.class)
    abstract ZoneActivity bindZoneActivity();

    /**
     * EditImageActivity comes from the conversation package and is paired with EditImageModule;
     * the method name is only a label.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = EditImageModule.class)
    abstract EditImageActivity bindEditImageActivity();
}
