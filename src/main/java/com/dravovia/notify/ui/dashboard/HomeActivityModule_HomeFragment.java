package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.dashboard.homepage.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the HomeFragment. The binding allows to find the
 * correct subcomponent builder when injecting the HomeFragment.
 */
@Module(subcomponents = HomeActivityModule_HomeFragment.HomeFragmentSubcomponent.class)
public abstract class HomeActivityModule_HomeFragment {

    /**
     * Holds only abstract bindings, so no instance is ever created.
     */
    private HomeActivityModule_HomeFragment() {
    }

    /**
     * Keyed by the exact HomeFragment class, so a subclass is not matched. A second entry for this
     * key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HomeFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the HomeFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {
        }
    }

}
