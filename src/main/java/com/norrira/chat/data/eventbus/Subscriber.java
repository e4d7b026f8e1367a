/*
 * Empty generic type that EventBus subscriptions point to as their receiver.
 */
package com.norrira.chat.data.eventbus;

public class Subscriber<T> {
}
