/*
 * Binds AppViewModelFactory as the ViewModelProvider.Factory and adds each listed ViewModel to a
 * map keyed by its class through the @ViewModelScope map key. Code that injects that map gets one
 * entry per @IntoMap method below.
 */
package com.dravovia.notify.di.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravovia.notify.di.scope.ViewModelScope;
import com.dravovia.notify.ui.HomeViewModel;
import com.dravovia.notify.ui.conversation.ChatViewModel;
import com.dravovia.notify.ui.dashboard.homepage.HomeFragmentViewModel;
import com.dravovia.notify.ui.group.GroupViewModel;
import com.dravovia.notify.ui.login.LoginViewModel;
import com.dravovia.notify.util.AppViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {
  @Binds
  abstract ViewModelProvider.Factory bindViewModelFactory(
      AppViewModelFactory factory);

  @Binds
  @IntoMap
  @ViewModelScope(HomeViewModel.class)
  abstract ViewModel bindHomeViewModel(HomeViewModel homeViewModel);

  @Binds
  @IntoMap
  @ViewModelScope(LoginViewModel.class)
  abstract ViewModel bindLoginViewModel(LoginViewModel loginViewModel);

  @Binds
  @IntoMap
  @ViewModelScope(HomeFragmentViewModel.class)
  abstract ViewModel bindHomeFragmentViewModel(HomeFragmentViewModel homeFragmentViewModel);

  @Binds
  @IntoMap
  @ViewModelScope(GroupViewModel.class)
  abstract ViewModel bindGroupViewModel(GroupViewModel groupViewModel);

  @Binds
  @IntoMap
  @ViewModelScope(ChatViewModel.class)
  abstract ViewModel bindChatViewModel(ChatViewModel chatViewModel);

  /**
   * Two different classes named LoginViewModel are registered, one from ui.login and this one from
   * ui.user, so the fully qualified name keeps them apart. Each class key must be unique, or the
   * map binding fails.
   */
  @Binds
  @IntoMap
  @ViewModelScope(com.dravovia.notify.ui.user.LoginViewModel.class)
  abstract ViewModel bindRoleSelectViewModel(com.dravovia.notify.ui.user.LoginViewModel roleSelectViewModel);
}
