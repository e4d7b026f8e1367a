/*
 * Declares that PropertirsBSFragment receives injection from a FragmentScope subcomponent that
 * adds no extra modules.
 */
package com.dravovia.notify.ui.conversation;

import com.dravovia.notify.di.scope.FragmentScope;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module(subcomponents = {})
public abstract class EditImageModule {
    @ContributesAndroidInjector(modules = {})
    @FragmentScope
    abstract PropertirsBSFragment propertirsBSFragment();
}
