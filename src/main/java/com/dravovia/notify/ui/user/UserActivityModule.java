/*
 * Lists the six login fragments UserActivity can host, so each can be injected when it attaches.
 * No @ContributesAndroidInjector method is ever called; each one only names a fragment type.
 * @FragmentScope makes scoped bindings single within one fragment's subcomponent. A login fragment
 * without a method here has no injector, and injecting it fails.
 */
package com.dravovia.notify.ui.user;

import com.dravovia.notify.di.scope.FragmentScope;
import com.dravovia.notify.ui.login.ChooseNameFragment;
import com.dravovia.notify.ui.login.ConnectServerFragment;
import com.dravovia.notify.ui.login.PCCLoginFragment;
import com.dravovia.notify.ui.login.POCLoginFragment;
import com.dravovia.notify.ui.login.PinCodeFragment;
import com.dravovia.notify.ui.login.RegisterHandsetFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The login fragments UserActivity hosts. Each method has its UserActivityModule_* module holding
 * the fragment's subcomponent.
 */
@Module
public abstract class UserActivityModule {

    @ContributesAndroidInjector
    @FragmentScope
    abstract ConnectServerFragment connectServerFragment();

    @ContributesAndroidInjector
    @FragmentScope
    abstract RegisterHandsetFragment registerHandsetFragment();

    @ContributesAndroidInjector
    @FragmentScope
    abstract PinCodeFragment pinCodeFragment();

    @ContributesAndroidInjector
    @FragmentScope
    abstract ChooseNameFragment chooseNameFragment();

    @ContributesAndroidInjector
    @FragmentScope
    abstract POCLoginFragment pocLoginFragment();

    /**
     * Its subcomponent fills the fields that PCCLoginFragment_MembersInjector sets.
     */
    @ContributesAndroidInjector
    @FragmentScope
    abstract PCCLoginFragment pccLoginFragment();
}
