/*
 * Turns scroll-complete events into a stream of page numbers and loads each page of entities from
 * an API response Observable that a subclass supplies. subscribeTo and getEntityListObservable
 * share two pieces of state. currentPage is set by a load from its parameters and incremented by
 * each scroll event. pageSubscriber is set by subscribing to the page stream and is completed by a
 * response with no next page. The page stream has to be subscribed before the last page loads, or
 * there is no subscriber to complete.
 */
package com.melretix.android.domain.usecase.impl;

import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetPaginatedEntityList;
import com.melretix.android.presentation.mvp.model.IPaginatedExecutionParameters;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.ApiResponse;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public abstract class BaseGetPaginatedEntityList<E extends Serializable, EP extends IPaginatedExecutionParameters>
        implements IGetPaginatedEntityList<E, EP> {

    /**
     * Downstream subscriber of the page stream; null until the Observable from subscribeTo is
     * subscribed, and replaced on each new subscription.
     */
    private Subscriber<? super Integer> pageSubscriber;
    @VisibleForTesting
    Subscription subscription;
    /**
     * Reset to 0 by subscribeTo, overwritten by each load, and pre-incremented by each scroll
     * event.
     */
    private int currentPage;
    /**
     * Total from the most recent response; stays 0 until a response arrives.
     */
    private int totalEntries;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public BaseGetPaginatedEntityList(SchedulerTransformer schedulerTransformer,
                                      ErrorTransformer errorTransformer) {
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Integer> subscribeTo(Observable<Void> scrollCompleteObservable) {
        currentPage = 0;

        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                pageSubscriber = subscriber;
                // Kept so unsubscribe() can detach from the scroll stream. A later subscription
                // releases and replaces it.
                SafeUtils.unsubscribeSafely(subscription);
                // Pre-increment means a load of page 3 followed by one scroll emits 4, while the
                // first scroll right after subscribeTo emits 1.
                subscription = scrollCompleteObservable
                        .filter(ignored -> subscriber.isUnsubscribed() == false)
                        .subscribe(ignored -> subscriber.onNext(++currentPage));
                // Ties the scroll subscription to the page subscriber, so unsubscribing downstream
                // also detaches from scroll events.
                subscriber.add(subscription);
            }
        });
    }

    @Override
    public Observable<List<E>> getEntityListObservable(EP executionParameters) {
        if (!executionParameters.parametersValid()) {
            Timber.d("Execution parameters are invalid.");
            // Invalid parameters skip the API call and leave currentPage and totalEntries
            // unchanged.
            return Observable.just(Collections.emptyList());
        }

        currentPage = executionParameters.getPage();

        return getApiResponseObservable(executionParameters)
                .doOnNext(apiResponse -> {
                    totalEntries = apiResponse.getTotalEntries();

                    // On the last page the page stream is completed; this is skipped if no page
                    // stream is subscribed or it is already unsubscribed.
                    if (!apiResponse.hasNextPage()) {
                        if (pageSubscriber != null && !pageSubscriber.isUnsubscribed()) {
                            pageSubscriber.onCompleted();
                        }
                    }
                })
                .flatMap(cursorResponse -> Observable.just(cursorResponse.getEntriesAsList()))
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public int getTotalEntries() {
        return totalEntries;
    }

    /**
     * Package-private, so only subclasses in this package can supply the response source.
     */
    abstract Observable<ApiResponse<E>> getApiResponseObservable(EP executionParameters);

    @Override
    public void unsubscribe() {
        SafeUtils.unsubscribeSafely(subscription);
    }
}
