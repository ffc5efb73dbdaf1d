/*
 * Loads all labels through the cached-list base class. It pages through the label service with
 * perPage labels per request and composes the all-entity transformer onto the page stream. Dagger
 * builds it through the @Inject constructor, which sets perPage to 1000. A package-private test
 * constructor lets a caller set a different page size after that.
 */
package com.melretix.android.domain.usecase.impl;

import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.service.RxLabelService;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetLabels extends BaseCachedListUseCase<Label, EmptyExecutionParameters> {

    /**
     * Page size used when the use case is built through the injected constructor.
     */
    private static final int MAX_PER_PAGE = 1000;

    private RxLabelService labelService;

    private final GetAllEntityTransformer<Label> getAllEntityTransformer;

    /**
     * number of labels to get with each API call
     */
    private int perPage;

    @VisibleForTesting
    GetLabels(RxLabelService labelService, GetAllEntityTransformer<Label> getAllEntityTransformer, SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer, int perPage) {
        // Delegates first so every field is set, then replaces the 1000 default; for example,
        // perPage 10 makes each request ask for 10 labels.
        this(labelService, getAllEntityTransformer, schedulerTransformer, errorTransformer);

        this.perPage = perPage;
    }

    @Inject
    public GetLabels(RxLabelService labelService, GetAllEntityTransformer<Label> getAllEntityTransformer, SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
        super(Label.class, schedulerTransformer, errorTransformer);

        this.labelService = labelService;
        this.getAllEntityTransformer = getAllEntityTransformer;
        this.perPage = MAX_PER_PAGE;
    }

    @Override
    protected Observable<List<Label>> getNetworkObservable(EmptyExecutionParameters executionParameters) {
        // Pages from 1 upward, each request fetching perPage labels, until
        // getAllEntityTransformer ends the stream.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(page -> labelService.getLabelsObservable(perPage, page))
                .compose(getAllEntityTransformer.apply());
    }
}
