package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.dashboard.patient.PatientDocDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the PatientDocDetailFragment. The binding allows to find the
 * correct subcomponent builder when injecting the PatientDocDetailFragment.
 */
@Module(subcomponents = HomeActivityModule_PatientDocDetailFragment.PatientDocDetailFragmentSubcomponent.class)
public abstract class HomeActivityModule_PatientDocDetailFragment {

    /**
     * Holds only abstract bindings, so no instance is ever created.
     */
    private HomeActivityModule_PatientDocDetailFragment() {
    }

    /**
     * Keyed by the exact PatientDocDetailFragment class, so a subclass is not matched. A second
     * entry for this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PatientDocDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PatientDocDetailFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the PatientDocDetailFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface PatientDocDetailFragmentSubcomponent extends AndroidInjector<PatientDocDetailFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PatientDocDetailFragment> {
        }
    }

}
