package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.dashboard.homepage.AlertsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the AlertsFragment. The binding allows to find the
 * correct subcomponent builder when injecting the AlertsFragment.
 */
@Module(subcomponents = HomeActivityModule_ImportFragment.AlertsFragmentSubcomponent.class)
public abstract class HomeActivityModule_ImportFragment {

    /**
     * Named after importFragment, yet everything here is keyed on AlertsFragment. It is never
     * instantiated.
     */
    private HomeActivityModule_ImportFragment() {
    }

    /**
     * Exact-class key: a subclass is not matched, and a second AlertsFragment entry fails the
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(AlertsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AlertsFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the AlertsFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface AlertsFragmentSubcomponent extends AndroidInjector<AlertsFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AlertsFragment> {
        }
    }

}
