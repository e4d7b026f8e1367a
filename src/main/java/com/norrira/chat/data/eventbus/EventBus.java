/*
 * Singleton registry of subscriptions, kept in two maps from event type to list: one sticky, one
 * normal. Unregistering works in two steps. First, each subscription owned by the subscriber has
 * its subscriber field set to null. Then removeStale deletes every subscription whose subscriber
 * is null and drops any event type whose list becomes empty. A Subscription with a null subscriber
 * counts as released.
 */
package com.norrira.chat.data.eventbus;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public class EventBus {

    /**
     * 单例
     */
    private static EventBus instance;
    private HashMap<Type, List<Subscription>> stickySubscribers;
    private HashMap<Type, List<Subscription>> subscribers;

    private void pruneEvents() {
        removeStale(stickySubscribers);
        removeStale(subscribers);
    }

    // Does nothing for a null subscriber or a null or empty map. Otherwise it releases every
    // subscription held by this subscriber, then drops the released ones.
    private static void verifyUnregistered(Object subscriber, HashMap<Type, List<Subscription>> map) {
        // The subscriber is matched by identity (==), not equals, so an equal but distinct object
        // is not released.
        if (subscriber != null && map != null && map.size() != 0) {
            synchronized (map) {
                for (Type type : map.keySet()) {
                    for (Subscription subscription : map.get(type)) {
                        if (subscription.getSubscriber() == subscriber) {
                            subscription.subscriber = null;
                        }
                    }
                }
            }
            removeStale(map);
            return;
        }
    }

    private static void removeStale(HashMap<Type, List<Subscription>> map) {
        if (map == null) return;
        // 遍历出HashMap的所有value
        for (Iterator<Map.Entry<Type, List<Subscription>>> entries = map.entrySet().iterator(); entries.hasNext(); ) {
            List<Subscription> subscriptions = entries.next().getValue();
            // 如果当前HashMap的value有数据
            if (subscriptions != null) {
                // 获取所有的订阅者进行遍历，检查他们的一些状态
                for (Iterator<Subscription> it = subscriptions.iterator(); it.hasNext(); ) {
                    if (it.next().getSubscriber() != null) {
                        continue;
                    }
                    // 释放该订阅者
                    it.remove();
                }
                // 该事件类型没有订阅者，从缓存中移除该事件类型
                if (subscriptions.size() == 0) {
                    // 从HashMap容器中移除该事件类型
                    entries.remove();
                }
            }
        }
    }

    // Synchronized lazy creation: the first caller builds the instance and later callers get the
    // same one.
    public static synchronized EventBus getInstance() {
        if (instance != null) return instance;
        instance = new EventBus();
        return instance;
    }

    /**
     * 注销个Android组件中所有注册的事件订阅者
     *
     * @param subscriber : 订阅者，消息的接收者
     */
    public void unregister(Object subscriber) {
        // The sticky map is released first, then the normal one.
        verifyUnregistered(subscriber, stickySubscribers);
        verifyUnregistered(subscriber, subscribers);
        // Prunes both maps once more, which also removes entries already set to null earlier.
        pruneEvents();
    }

    private class Subscription {
        private Subscriber subscriber;

        public Subscriber getSubscriber() {
            return subscriber;
        }
    }
}
