package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.dashboard.homepage.LocationWebFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the LocationWebFragment. The binding allows to find the
 * correct subcomponent builder when injecting the LocationWebFragment.
 */
@Module(subcomponents = HomeActivityModule_LocationWebFragment.LocationWebFragmentSubcomponent.class)
public abstract class HomeActivityModule_LocationWebFragment {

    /**
     * Holds only abstract bindings, so no instance is ever created.
     */
    private HomeActivityModule_LocationWebFragment() {
    }

    /**
     * Keyed by the exact LocationWebFragment class, so a subclass is not matched. A second entry
     * for this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(LocationWebFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LocationWebFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the LocationWebFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface LocationWebFragmentSubcomponent extends AndroidInjector<LocationWebFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LocationWebFragment> {
        }
    }

}
