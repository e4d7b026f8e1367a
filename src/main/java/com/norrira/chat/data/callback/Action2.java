/*
 * Callback with no arguments, run by GuardedCallback.run.
 */
package com.norrira.chat.data.callback;

public interface Action2 {

    void run();
}
