/*
 * Wraps two schedulers into one reusable transformer that moves the subscription work onto the
 * first and the delivery of items onto the second.
 */
package com.melretix.android.domain.rx.transformer;

import rx.Observable;
import rx.Scheduler;

/**
 * Subscribes on one scheduler (the io one) and delivers on another (the main thread).
 */
public class SchedulerTransformer implements ObservableTransformer {

    private Observable.Transformer transformer;

    public SchedulerTransformer(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        transformer = new Observable.Transformer<Object, Object>() {
            @Override
            public Observable<Object> call(Observable<Object> observable) {
                return observable.subscribeOn(subscribeOnScheduler)
                        .observeOn(observeOnScheduler);
            }
        };
    }

    @Override
    public <T> Observable.Transformer<T, T> apply() {
        // One raw transformer serves every element type; the cast is unchecked, and the
        // transformer only adds subscribeOn and observeOn, leaving each item as it is.
        return (Observable.Transformer<T, T>) transformer;
    }

}
