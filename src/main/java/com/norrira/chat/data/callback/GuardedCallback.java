/*
 * Wraps either an Action2 or a ValueConsumer. run forwards only to the action and accept only to
 * the consumer, so the method for the other kind does nothing. Both forward only while isEnabled
 * passes, which is true when no enabledCheck is set.
 */
package com.norrira.chat.data.callback;

public class GuardedCallback<T> {

    private ValueConsumer<T> consumer;
    private Action2 action;

    public GuardedCallback(Action2 action) {
        this.action = action;
    }

    public GuardedCallback(ValueConsumer<T> consumer) {
        this.consumer = consumer;
    }

    private ValueSupplier<Boolean> enabledCheck;

    private boolean isEnabled() {
        if (enabledCheck == null) return true;
        return enabledCheck.get();
    }

    public void accept(T t) {
        if (consumer != null && isEnabled()) {
            consumer.accept(t);
        }
    }

    public void run() {
        if (action != null && isEnabled()) {
            action.run();
        }
    }

}
