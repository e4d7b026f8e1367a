/*
 * Registers the injector factory for PropertirsBSFragment. The @IntoMap binding, keyed by
 * PropertirsBSFragment.class, adds the subcomponent's Builder to the map that dispatching
 * injectors look up by class. That FragmentScope subcomponent then injects the fragment.
 */
package com.dravovia.notify.ui.conversation;

import com.dravovia.notify.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = EditImageModule_PropertirsBSFragment.PropertirsBSFragmentSubcomponent.class)
public abstract class EditImageModule_PropertirsBSFragment {
  /**
   * The private constructor means this module is never instantiated; it is read only for its
   * declarations.
   */
  private EditImageModule_PropertirsBSFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PropertirsBSFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PropertirsBSFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScope
  public interface PropertirsBSFragmentSubcomponent extends AndroidInjector<PropertirsBSFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PropertirsBSFragment> {}
  }
}
