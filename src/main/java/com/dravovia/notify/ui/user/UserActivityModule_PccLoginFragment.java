package com.dravovia.notify.ui.user;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.login.PCCLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers how PCCLoginFragment is injected. The subcomponent's Builder is bound into Dagger's
 * injector-factory map under the PCCLoginFragment class key, so injection of that fragment runs
 * through PCCLoginFragment_MembersInjector.
 */
@Module(subcomponents = UserActivityModule_PccLoginFragment.PCCLoginFragmentSubcomponent.class)
public abstract class UserActivityModule_PccLoginFragment {
    private UserActivityModule_PccLoginFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PCCLoginFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PCCLoginFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface PCCLoginFragmentSubcomponent extends AndroidInjector<PCCLoginFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PCCLoginFragment> {
        }
    }

}
