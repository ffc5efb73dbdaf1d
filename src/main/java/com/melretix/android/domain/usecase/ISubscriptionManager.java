/*
 * Gives the getter and update use cases one shared unsubscribe() method.
 */
package com.melretix.android.domain.usecase;

public interface ISubscriptionManager {

    void unsubscribe();

}
