/*
 * Callback that returns a value; GuardedCallback uses a Boolean one as its enabled check.
 */
package com.norrira.chat.data.callback;

public interface ValueSupplier<T> {

    T get();
}
