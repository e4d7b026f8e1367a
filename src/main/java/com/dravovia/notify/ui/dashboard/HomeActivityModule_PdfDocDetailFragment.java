package com.dravovia.notify.ui.dashboard;

import com.dravovia.notify.chatkit.messages.PDFDocDetailFragment;
import com.dravovia.notify.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to expose the subcomponent of the PDFDocDetailFragment. The binding allows to find the
 * correct subcomponent builder when injecting the PDFDocDetailFragment.
 */
@Module(subcomponents = HomeActivityModule_PdfDocDetailFragment.PDFDocDetailFragmentSubcomponent.class)
public abstract class HomeActivityModule_PdfDocDetailFragment {

    /**
     * Spelled PdfDocDetailFragment here, while the key and subcomponent use PDFDocDetailFragment.
     * It is never instantiated.
     */
    private HomeActivityModule_PdfDocDetailFragment() {
    }

    /**
     * Keyed by the exact PDFDocDetailFragment class, so a subclass is not matched. A second entry
     * fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PDFDocDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PDFDocDetailFragmentSubcomponent.Builder builder);

    /**
     * Subcomponent of the PDFDocDetailFragment, scoped with @FragmentScope.
     */
    @FragmentScope
    @Subcomponent
    public interface PDFDocDetailFragmentSubcomponent extends AndroidInjector<PDFDocDetailFragment> {

        /**
         * Seeds the fragment instance, so each injection gets a fresh fragment scope.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PDFDocDetailFragment> {
        }
    }

}
