package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.dashboard.homepage.ZoneFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the ZoneFragment. The binding allows to find the
 * correct subcomponent builder when injecting the ZoneFragment.
 */
@Module(subcomponents = HomeActivityModule_ZoneFragment.ZoneFragmentSubcomponent.class)
public abstract class HomeActivityModule_ZoneFragment {

    /**
     * Holds only abstract bindings, so no instance is ever created.
     */
    private HomeActivityModule_ZoneFragment() {
    }

    /**
     * Keyed by the exact ZoneFragment class, so a subclass is not matched. A second entry for this
     * key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ZoneFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ZoneFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the ZoneFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface ZoneFragmentSubcomponent extends AndroidInjector<ZoneFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ZoneFragment> {
        }
    }

}
