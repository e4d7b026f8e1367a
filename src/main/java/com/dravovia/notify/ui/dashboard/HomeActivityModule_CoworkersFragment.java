package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.dashboard.homepage.CoworkersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the CoworkersFragment. The binding allows to find the
 * correct subcomponent builder when injecting the CoworkersFragment.
 */
@Module(subcomponents = HomeActivityModule_CoworkersFragment.CoworkersFragmentSubcomponent.class)
public abstract class HomeActivityModule_CoworkersFragment {

    /**
     * Holds only abstract bindings, so no instance is ever created.
     */
    private HomeActivityModule_CoworkersFragment() {
    }

    /**
     * Keyed by the exact CoworkersFragment class, so a subclass is not matched. A second entry for
     * this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(CoworkersFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CoworkersFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the CoworkersFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface CoworkersFragmentSubcomponent extends AndroidInjector<CoworkersFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CoworkersFragment> {
        }
    }

}
