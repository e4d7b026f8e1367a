package com.dravovia.notify.ui.user;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.login.ConnectServerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers how ConnectServerFragment, the first screen UserActivity shows, is injected. Its
 * subcomponent's Builder is bound into the injector-factory map under the fragment's class key.
 */
@Module(subcomponents = UserActivityModule_ConnectServerFragment.ConnectServerFragmentSubcomponent.class)
public abstract class UserActivityModule_ConnectServerFragment {
    private UserActivityModule_ConnectServerFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ConnectServerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ConnectServerFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface ConnectServerFragmentSubcomponent extends AndroidInjector<ConnectServerFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConnectServerFragment> {
        }
    }

}
