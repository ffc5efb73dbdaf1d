package com.melretix.android.domain.rx.transformer;

import com.melretix.java.apiclient.model.ApiResponse;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

/**
 * Produces an {@link Observable.Transformer} that takes an {@link Observable} of type {@link ApiResponse}, and:
 * <ul>
 * <li>Takes responses until one has no next page.</li>
 * <li>Pipes the entries into an {@link ArrayList}.</li>
 * <li>Applies the given {@link SchedulerTransformer}.</li>
 * <li>Catches errors from the upstream and maps HTTP and IOExceptions to custom exception types.</li>
 * </ul>
 *
 * @param <E> the entity type; must be {@link Serializable}
 */
public class GetAllEntityTransformer<E extends Serializable> implements ObservableTransformer {

    private Observable.Transformer transformer;

    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public GetAllEntityTransformer(SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;

        transformer = new Observable.Transformer<ApiResponse<E>, ArrayList<E>>() {
            @Override
            public Observable<ArrayList<E>> call(Observable<ApiResponse<E>> observable) {
                // takeUntil still emits the last page, the one with no next page, before
                // completing, so that page is included.
                return observable.takeUntil(response -> !response.hasNextPage())
                        .reduce(new ArrayList<E>(), (entities, response) -> {
                            // Pages are appended in arrival order; duplicates across pages are
                            // kept.
                            entities.addAll(response.getEntriesAsList());
                            return entities;
                        })
                        .compose(schedulerTransformer.apply())
                        .compose(errorTransformer.apply());
            }
        };
    }

    @Override
    public Observable.Transformer<ApiResponse<E>, ArrayList<E>> apply() {
        // Unlike the other transformers this is not generic over T; the input must emit
        // ApiResponse of E and the output is one ArrayList.
        return transformer;
    }

    public SchedulerTransformer getSchedulerTransformer() {
        return schedulerTransformer;
    }

    public ErrorTransformer getErrorTransformer() {
        return errorTransformer;
    }

}
