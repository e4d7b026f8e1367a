package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.dashboard.homepage.PrivacyPolicyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the PrivacyPolicyFragment. The binding allows to find the
 * correct subcomponent builder when injecting the PrivacyPolicyFragment.
 */
@Module(subcomponents = HomeActivityModule_PrivacyPolicyFragment.PrivacyPolicyFragmentSubcomponent.class)
public abstract class HomeActivityModule_PrivacyPolicyFragment {

    /**
     * Holds only abstract bindings, so no instance is ever created.
     */
    private HomeActivityModule_PrivacyPolicyFragment() {
    }

    /**
     * Keyed by the exact PrivacyPolicyFragment class, so a subclass is not matched. A second entry
     * for this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PrivacyPolicyFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PrivacyPolicyFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the PrivacyPolicyFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface PrivacyPolicyFragmentSubcomponent extends AndroidInjector<PrivacyPolicyFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PrivacyPolicyFragment> {
        }
    }

}
