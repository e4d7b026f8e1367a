package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.group.AssignNewAdminFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the AssignNewAdminFragment. The binding allows to find the
 * correct subcomponent builder when injecting the AssignNewAdminFragment.
 */
@Module(subcomponents = HomeActivityModule_AssignNewAdminFragment.AssignNewAdminFragmentSubcomponent.class)
public abstract class HomeActivityModule_AssignNewAdminFragment {

    /**
     * Holds only abstract bindings, so no instance is ever created.
     */
    private HomeActivityModule_AssignNewAdminFragment() {
    }

    /**
     * Keyed by the exact AssignNewAdminFragment class, so a subclass is not matched. A second
     * entry for this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(AssignNewAdminFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AssignNewAdminFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the AssignNewAdminFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface AssignNewAdminFragmentSubcomponent extends AndroidInjector<AssignNewAdminFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AssignNewAdminFragment> {
        }
    }

}
