package com.dravovia.notify.di.module;

import com.dravovia.notify.MainActivity;
import com.dravovia.notify.di.scope.ActivityScope;
import com.dravovia.notify.ui.conversation.EditImageActivity;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.dashboard.ZoneActivity;
import com.dravovia.notify.ui.user.UserActivity;

import dagger.Module;

/**
 * Declares the activities that get ActivityScope injection. Each has a matching
 * ActivityBuilderModule_Bind* module holding its subcomponent.
 */
@Module
public abstract class ActivityBuilderModule {

    @ActivityScope
    abstract MainActivity bindMainActivity();

    @ActivityScope
    abstract HomeActivity bindHomeActivity();

    @ActivityScope
    abstract UserActivity bindUserActivity();

    @ActivityScope
    abstract ZoneActivity bindZoneActivity();

    @ActivityScope
    abstract EditImageActivity bindEditImageActivity();
}
