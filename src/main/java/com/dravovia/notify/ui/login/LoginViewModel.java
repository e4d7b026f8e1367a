/*
 * Holds a UserRepository passed in through an injected constructor, and exposes no other members
 * or behavior.
 */
package com.dravovia.notify.ui.login;

import androidx.lifecycle.ViewModel;

import com.dravovia.notify.repository.UserRepository;

import javax.inject.Inject;

public class LoginViewModel  extends ViewModel {
    private UserRepository mUserRepository;

    @Inject
    public LoginViewModel(UserRepository mUserRepository) {
        this.mUserRepository = mUserRepository;
    }
}
