package com.dravovia.notify.ui.user;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.login.POCLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers how POCLoginFragment is injected. The subcomponent injects one fragment instance, and
 * its Builder is bound into the injector-factory map keyed by the POCLoginFragment class.
 */
@Module(subcomponents = UserActivityModule_PocLoginFragment.POCLoginFragmentSubcomponent.class)
public abstract class UserActivityModule_PocLoginFragment {
    private UserActivityModule_PocLoginFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(POCLoginFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            POCLoginFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface POCLoginFragmentSubcomponent extends AndroidInjector<POCLoginFragment> {

        /**
         * Left empty; AndroidInjector.Builder already declares the seed and build methods Dagger
         * implements.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<POCLoginFragment> {
        }
    }

}
