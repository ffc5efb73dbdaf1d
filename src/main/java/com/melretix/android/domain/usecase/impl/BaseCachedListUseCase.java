package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Timestamped;

import timber.log.Timber;

/**
 * Base use case that supports using memory to cache the list of entities returned. Basic logic is that it will return
 * a list from cache if one exists and is still valid. Otherwise the data will be fetched from the network.
 *
 * @param <E>  The generic type of the entity being cached.
 * @param <EP> The type of execution parameters necessary to pass in order to use the case.
 */
public abstract class BaseCachedListUseCase<E extends Serializable, EP extends IExecutionParameters> implements
        IGetEntityList<E, EP> {
    /**
     * Cached lists stay valid for two minutes unless a subclass overrides getCacheDuration().
     */
    private static final long DEFAULT_CACHE_DURATION = TimeUnit.MINUTES.toMillis(2);

    /**
     * Null until the first network emission, and reset to null once the predicate below finds it
     * expired.
     */
    private Timestamped<List<E>> cachedList;
    private Class<E> entityClass;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public BaseCachedListUseCase(Class<E> entityClass, SchedulerTransformer schedulerTransformer,
                                 ErrorTransformer errorTransformer) {
        this.entityClass = entityClass;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    /**
     * Time for which a cached version of this list is considered valid.
     */
    protected long getCacheDuration() {
        return DEFAULT_CACHE_DURATION;
    }

    @Override
    public Observable<List<E>> getEntityListObservable(EP executionParameters) {
        // Emits the current cache even when it is null, so concat always has a first item for the
        // predicate to check.
        Observable<Timestamped<List<E>>> cacheObservable = Observable.just(cachedList)
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());

        // The network call will always update our cache.
        Observable<Timestamped<List<E>>> networkObservable = getNetworkObservable(executionParameters)
                .timestamp()
                .doOnNext(timestampedList -> {
                    this.cachedList = timestampedList;
                    Timber.d("Cached list of " + entityClass.getSimpleName());
                });

        // Observable that emits from network only if we don't have a valid cached list.
        return Observable.concat(cacheObservable, networkObservable)
                .first(timestampedList -> {
                    if (timestampedList == null) {
                        Timber.d("Do not have a cached list of " + entityClass.getSimpleName());
                        return false;
                    }

                    long now = System.currentTimeMillis();
                    // With a timestamp of 1000 and the default duration of 120000, the cache
                    // counts as expired from 121000 onward, since the comparison includes
                    // equality.
                    if (timestampedList.getTimestampMillis() + getCacheDuration() <= now) {
                        Timber.d("Cached list of " + entityClass.getSimpleName() + " expired.");
                        // Clears the expired entry so the next call fetches rather than rechecking
                        // a stale list.
                        cachedList = null;
                        return false;
                    }

                    Timber.d("Cached list of " + entityClass.getSimpleName() + " still valid. Returning cached list.");
                    return true;
                })
                .flatMap(listTimestamped -> Observable.just(listTimestamped.getValue()));
    }

    /**
     * Subclasses supply the uncached fetch, and every list it emits replaces the cache.
     */
    protected abstract Observable<List<E>> getNetworkObservable(EP executionParameters);

    /**
     * The responsibility of unsubscription is delegated to Rx.
     */
    @Override
    public void unsubscribe() {
    }
}
