package com.dravovia.notify.ui.user;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.login.RegisterHandsetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers how RegisterHandsetFragment is injected. The subcomponent below injects one fragment
 * instance, and its Builder is bound into Dagger's injector-factory map under the
 * RegisterHandsetFragment class key.
 */
@Module(subcomponents = UserActivityModule_RegisterHandsetFragment.RegisterHandsetFragmentSubcomponent.class)
public abstract class UserActivityModule_RegisterHandsetFragment {
    private UserActivityModule_RegisterHandsetFragment() {
    }

    /**
     * The ClassKey must match the fragment class exactly for the lookup to find this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(RegisterHandsetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RegisterHandsetFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface RegisterHandsetFragmentSubcomponent extends AndroidInjector<RegisterHandsetFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RegisterHandsetFragment> {
        }
    }

}
