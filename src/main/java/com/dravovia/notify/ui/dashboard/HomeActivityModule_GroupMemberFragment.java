package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.dashboard.group.GroupMemberFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the GroupMemberFragment. The binding allows to find the
 * correct subcomponent builder when injecting the GroupMemberFragment.
 */
@Module(subcomponents = HomeActivityModule_GroupMemberFragment.GroupMemberFragmentSubcomponent.class)
public abstract class HomeActivityModule_GroupMemberFragment {

    /**
     * Holds only abstract bindings, so no instance is ever created.
     */
    private HomeActivityModule_GroupMemberFragment() {
    }

    /**
     * Keyed by the exact GroupMemberFragment class, so a subclass is not matched. A second entry
     * for this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(GroupMemberFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GroupMemberFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the GroupMemberFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface GroupMemberFragmentSubcomponent extends AndroidInjector<GroupMemberFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GroupMemberFragment> {
        }
    }

}
