/*
 * Registers how ChooseNameFragment is injected. The subcomponent below injects one fragment
 * instance. Its Builder is put into Dagger's injector-factory map under the ChooseNameFragment
 * class key.
 */
package com.dravovia.notify.ui.user;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.login.ChooseNameFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UserActivityModule_ChooseNameFragment.ChooseNameFragmentSubcomponent.class)
public abstract class UserActivityModule_ChooseNameFragment {
    /**
     * The module holds only abstract bindings, so it is never instantiated.
     */
    private UserActivityModule_ChooseNameFragment() {
    }

    /**
     * The class key lets dagger.android find this factory for a ChooseNameFragment.
     */
    @Binds
    @IntoMap
    @ClassKey(ChooseNameFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ChooseNameFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface ChooseNameFragmentSubcomponent extends AndroidInjector<ChooseNameFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChooseNameFragment> {
        }
    }

}
