/*
 * Dagger members injector that fills the AppPreferences field of a MessageHolders instance. The
 * constructor or create stores a provider, and injectMembers asks that provider for a value on
 * each call and passes it to the static injectMPrefer.
 */
package com.dravovia.notify.chatkit.messages;

import com.dravovia.notify.base.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageHolders_MembersInjector implements MembersInjector<MessageHolders> {
    private final Provider<AppPreferences> mPreferProvider;

    public MessageHolders_MembersInjector(Provider<AppPreferences> mPreferProvider) {
        this.mPreferProvider = mPreferProvider;
    }

    @Override
    public void injectMembers(MessageHolders instance) {
        // A fresh get call is made per injection, so the provider's own scoping decides whether
        // several holders share one AppPreferences.
        injectMPrefer(instance, mPreferProvider.get());
    }

    public static MembersInjector<MessageHolders> create(Provider<AppPreferences> mPreferProvider) {
        return new MessageHolders_MembersInjector(mPreferProvider);
    }

    public static void injectMPrefer(MessageHolders instance, AppPreferences mPrefer) {
        instance.mPrefer = mPrefer;
    }
}
