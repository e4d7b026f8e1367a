package com.dravovia.notify.ui.login;

import com.dravovia.notify.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new POCLoginViewModel on each get(), taking a repository from the provider.
 */
public final class POCLoginViewModel_Factory implements Factory<POCLoginViewModel> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public POCLoginViewModel_Factory(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public POCLoginViewModel get() {
    return newPOCLoginViewModel(mUserRepositoryProvider.get());
  }

  public static POCLoginViewModel_Factory create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new POCLoginViewModel_Factory(mUserRepositoryProvider);
  }

  /**
   * Plain constructor call for a caller that already has a repository.
   */
  public static POCLoginViewModel newPOCLoginViewModel(UserRepository mUserRepository) {
    return new POCLoginViewModel(mUserRepository);
  }
}
