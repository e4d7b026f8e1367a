/*
 * Supplies the ui.user LoginViewModel to Dagger. get() takes a repository from the provider on
 * every call. newLoginViewModel lets code that already holds a repository build one directly.
 * Sharing the view model's package lets it call the package-private constructor.
 */
package com.dravovia.notify.ui.user;

import com.dravovia.notify.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the ui.user LoginViewModel. Each get() builds a new instance.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public LoginViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return new LoginViewModel(userRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new LoginViewModel_Factory(userRepositoryProvider);
  }

  public static LoginViewModel newLoginViewModel(UserRepository userRepository) {
    return new LoginViewModel(userRepository);
  }
}
