package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.group.ChangeGroupNameFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the ChangeGroupNameFragment. The binding allows to find the
 * correct subcomponent builder when injecting the ChangeGroupNameFragment.
 */
@Module(subcomponents = HomeActivityModule_ChangeGroupNameFragment.ChangeGroupNameFragmentSubcomponent.class)
public abstract class HomeActivityModule_ChangeGroupNameFragment {

    /**
     * Holds only abstract bindings, so no instance is ever created.
     */
    private HomeActivityModule_ChangeGroupNameFragment() {
    }

    /**
     * Keyed by the exact ChangeGroupNameFragment class, so a subclass is not matched. A second
     * entry for this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ChangeGroupNameFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ChangeGroupNameFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the ChangeGroupNameFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface ChangeGroupNameFragmentSubcomponent extends AndroidInjector<ChangeGroupNameFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChangeGroupNameFragment> {
        }
    }

}
