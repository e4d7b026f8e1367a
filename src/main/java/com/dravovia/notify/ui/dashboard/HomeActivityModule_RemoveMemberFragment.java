package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.group.RemoveMemberFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the RemoveMemberFragment. The binding allows to find the
 * correct subcomponent builder when injecting the RemoveMemberFragment.
 */
@Module(subcomponents = HomeActivityModule_RemoveMemberFragment.RemoveMemberFragmentSubcomponent.class)
public abstract class HomeActivityModule_RemoveMemberFragment {

    /**
     * Holds only abstract bindings, so no instance is ever created.
     */
    private HomeActivityModule_RemoveMemberFragment() {
    }

    /**
     * Keyed by the exact RemoveMemberFragment class, so a subclass is not matched. A second entry
     * for this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(RemoveMemberFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RemoveMemberFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the RemoveMemberFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface RemoveMemberFragmentSubcomponent extends AndroidInjector<RemoveMemberFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RemoveMemberFragment> {
        }
    }

}
