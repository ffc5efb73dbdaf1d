/*
 * Turns vertical scrolling of a RecyclerView into an RxJava stream of Void events. Each
 * subscription attaches its own VerticalScrollListener to the recycler and hands it the
 * subscriber, so the listener decides when to emit. The two RecyclerView constructors differ only
 * in the threshold given to that listener. The test constructor skips the recycler and emits a
 * single null item.
 */
package com.melretix.android.presentation.ui.observables;

import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.RecyclerView;

import com.melretix.android.presentation.ui.widget.VerticalScrollListener;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

/**
 * Observable class wrapper around {@link VerticalScrollListener}.
 */
public class VerticalScrollObservable extends Observable<Void> {

    public VerticalScrollObservable(final RecyclerView recycler) {
        super(new OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // Uses 12 as the threshold when the caller gives none.
                recycler.addOnScrollListener(new VerticalScrollListener<>(subscriber, 12));
            }
        });
    }

    /**
     * @param visibleThreshold threshold passed on to the {@link VerticalScrollListener}.
     */
    public VerticalScrollObservable(final RecyclerView recycler, final int visibleThreshold) {
        super(new OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                recycler.addOnScrollListener(new VerticalScrollListener<>(subscriber, visibleThreshold));
            }
        });
    }


    // constructor for unit testing
    @VisibleForTesting
    public VerticalScrollObservable(Observer<Void> testObserver) {
        super(new OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // The item is sent only while the subscriber is still subscribed.
                if(!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
            }
        });
        // Subscribes the test observer during construction, so it receives its one item before the
        // constructor returns.
        subscribe(testObserver);
    }
}
