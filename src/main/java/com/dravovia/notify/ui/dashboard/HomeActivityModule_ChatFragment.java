package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.conversation.ChatFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the ChatFragment. The binding allows to find the
 * correct subcomponent builder when injecting the ChatFragment.
 */
@Module(subcomponents = HomeActivityModule_ChatFragment.ChatFragmentSubcomponent.class)
public abstract class HomeActivityModule_ChatFragment {

    /**
     * Holds only abstract bindings, so no instance is ever created.
     */
    private HomeActivityModule_ChatFragment() {
    }

    /**
     * Keyed by the exact ChatFragment class, so a subclass is not matched. A second entry for this
     * key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ChatFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ChatFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the ChatFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChatFragment> {
        }
    }

}
