/*
 * Turns a stream of scroll signals into a stream of integers.
 */
package com.melretix.android.domain.usecase;

import rx.Observable;

public interface IScrollSubscriber {

    Observable<Integer> subscribeTo(Observable<Void> scrollSignal);

}
