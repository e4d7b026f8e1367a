/*
 * Builds LoginViewModel instances for Dagger: create wraps a UserRepository provider, and get()
 * queries that provider only at call time, then hands construction to newLoginViewModel.
 */
package com.dravovia.notify.ui.login;

import com.dravovia.notify.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new LoginViewModel on each get(), taking a repository from the provider.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public LoginViewModel_Factory(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newLoginViewModel(mUserRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new LoginViewModel_Factory(mUserRepositoryProvider);
  }

  /**
   * Usable without a provider when a repository is already in hand; get() goes through here, so
   * both paths build the view model the same way.
   */
  public static LoginViewModel newLoginViewModel(UserRepository mUserRepository) {
    return new LoginViewModel(mUserRepository);
  }
}
