package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.dashboard.homepage.AboutFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the AboutFragment. The binding allows to find the
 * correct subcomponent builder when injecting the AboutFragment.
 */
@Module(subcomponents = HomeActivityModule_AboutFragment.AboutFragmentSubcomponent.class)
public abstract class HomeActivityModule_AboutFragment {

    /**
     * Holds only abstract bindings, so no instance is ever created.
     */
    private HomeActivityModule_AboutFragment() {
    }

    /**
     * Keyed by the exact AboutFragment class, so a subclass is not matched. A second entry for
     * this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(AboutFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AboutFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the AboutFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AboutFragment> {
        }
    }

}
