/*
 * Supplies an AppPreferences built from the Android Context, marked @Singleton so a component of
 * that scope reuses a single instance.
 */
package com.dravovia.notify.di.module;

import android.content.Context;

import com.dravovia.notify.base.AppPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PreferenceModule {

    @Provides
    @Singleton
    public AppPreferences providePreferences(Context context) {
        return new AppPreferences(context);
    }
}
