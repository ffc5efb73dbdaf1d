/*
 * Makes cleanup and event bus registration tolerant of repeated or out-of-order lifecycle calls.
 * Null managers and subscriptions are ignored, finished subscriptions are left alone, and a
 * subscriber is registered or unregistered only when its state differs.
 */
package com.melretix.android.presentation.util;

import com.melretix.android.domain.usecase.ISubscriptionManager;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class SafeUtils {

  public static void unsubscribeSafely(ISubscriptionManager manager) {
    if (manager != null) {
      manager.unsubscribe();
    }
  }

  public static void unsubscribeSafely(Subscription subscription) {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  public static void registerSafely(EventBus eventBus, Object subscriber) {
    // EventBus throws when a subscriber is registered twice, which this check avoids. Unlike the
    // unsubscribe helpers, eventBus itself must not be null.
    if (!eventBus.isRegistered(subscriber)) {
      eventBus.register(subscriber);
    }
  }

  public static void unregisterSafely(EventBus eventBus, Object subscriber) {
    if (eventBus.isRegistered(subscriber)) {
      eventBus.unregister(subscriber);
    }
  }
}
