package com.dravovia.notify.ui.user;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.login.PinCodeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers how PinCodeFragment is injected. The subcomponent below injects one fragment instance,
 * and its Builder goes into the injector-factory map under the PinCodeFragment class key.
 */
@Module(subcomponents = UserActivityModule_PinCodeFragment.PinCodeFragmentSubcomponent.class)
public abstract class UserActivityModule_PinCodeFragment {
    private UserActivityModule_PinCodeFragment() {
    }

    /**
     * A wrong class key would leave PinCodeFragment with no injector at attach time.
     */
    @Binds
    @IntoMap
    @ClassKey(PinCodeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PinCodeFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface PinCodeFragmentSubcomponent extends AndroidInjector<PinCodeFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PinCodeFragment> {
        }
    }

}
