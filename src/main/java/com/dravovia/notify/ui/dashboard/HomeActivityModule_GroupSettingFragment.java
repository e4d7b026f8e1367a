package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.dashboard.group.GroupSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the GroupSettingFragment. The binding allows to find the
 * correct subcomponent builder when injecting the GroupSettingFragment.
 */
@Module(subcomponents = HomeActivityModule_GroupSettingFragment.GroupSettingFragmentSubcomponent.class)
public abstract class HomeActivityModule_GroupSettingFragment {

    /**
     * Holds only abstract bindings, so no instance is ever created.
     */
    private HomeActivityModule_GroupSettingFragment() {
    }

    /**
     * Keyed by the exact GroupSettingFragment class, so a subclass is not matched. A second entry
     * for this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(GroupSettingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GroupSettingFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the GroupSettingFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface GroupSettingFragmentSubcomponent extends AndroidInjector<GroupSettingFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GroupSettingFragment> {
        }
    }

}
