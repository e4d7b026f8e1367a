/*
 * Callback that takes one value; GuardedCallback.accept forwards to it.
 */
package com.norrira.chat.data.callback;

public interface ValueConsumer<T> {

    void accept(T v);
}
