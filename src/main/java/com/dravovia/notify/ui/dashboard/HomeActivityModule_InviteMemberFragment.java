package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.group.InviteMemberFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the InviteMemberFragment. The binding allows to find the
 * correct subcomponent builder when injecting the InviteMemberFragment.
 */
@Module(subcomponents = HomeActivityModule_InviteMemberFragment.InviteMemberFragmentSubcomponent.class)
public abstract class HomeActivityModule_InviteMemberFragment {

    /**
     * Holds only abstract bindings, so no instance is ever created.
     */
    private HomeActivityModule_InviteMemberFragment() {
    }

    /**
     * Keyed by the exact InviteMemberFragment class, so a subclass is not matched. A second entry
     * for this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(InviteMemberFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InviteMemberFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the InviteMemberFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface InviteMemberFragmentSubcomponent extends AndroidInjector<InviteMemberFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InviteMemberFragment> {
        }
    }

}
