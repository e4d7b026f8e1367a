package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.dashboard.homepage.ProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the ProfileFragment. The binding allows to find the
 * correct subcomponent builder when injecting the ProfileFragment.
 */
@Module(subcomponents = HomeActivityModule_MyFragment.ProfileFragmentSubcomponent.class)
public abstract class HomeActivityModule_MyFragment {

    /**
     * Named after myFragment, yet everything here is keyed on ProfileFragment. It is never
     * instantiated.
     */
    private HomeActivityModule_MyFragment() {
    }

    /**
     * Exact-class key: a subclass is not matched, and a second ProfileFragment entry fails the
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ProfileFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the ProfileFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
        }
    }

}
