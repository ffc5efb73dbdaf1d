/*
 * Loads the user's case filters by paging through RxUserService, asking for only five fields, and
 * merging the pages with GetAllEntityTransformer. It extends BaseCachedListUseCase with
 * Filter.class, and getNetworkObservable is the network source for that base class. The base class
 * is given the same scheduler and error transformers that the paging transformer holds.
 */
package com.melretix.android.domain.usecase.impl;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.model.Fields;
import com.melretix.java.apiclient.model.Filter;
import com.melretix.java.apiclient.service.RxUserService;

import java.util.List;

import rx.Observable;

public class GetCaseFilters extends BaseCachedListUseCase<Filter, EmptyExecutionParameters> {

    private static final int MAX_PER_PAGE = 100;

    private RxUserService userService;
    private GetAllEntityTransformer<Filter> getAllEntityTransformer;
    private int perPage;
    private Fields fields;

    @VisibleForTesting
    GetCaseFilters(@NonNull final RxUserService userService,
                          @NonNull final GetAllEntityTransformer<Filter> getAllEntityTransformer,
                          final int perPage) {
        // Test-only constructor; it replaces the page size after the public constructor has set it
        // to MAX_PER_PAGE.
        this(userService, getAllEntityTransformer);
        this.perPage = perPage;
    }

    public GetCaseFilters(@NonNull final RxUserService userService,
                          @NonNull final GetAllEntityTransformer<Filter> getAllEntityTransformer) {
        // The transformers are read from getAllEntityTransformer instead of being passed in
        // separately, so the cached base class and the paging step always share one scheduler
        // transformer and one error transformer.
        super(Filter.class, getAllEntityTransformer.getSchedulerTransformer(), getAllEntityTransformer.getErrorTransformer());
        this.userService = userService;
        this.getAllEntityTransformer = getAllEntityTransformer;
        this.perPage = MAX_PER_PAGE;
        // Built once here and reused unchanged for every page request.
        this.fields = Fields.include("case_counts", "name", "position", "active", "id");
    }

    /**
     * The same perPage and fields object go with every page request. For example, an instance
     * built through the test constructor with perPage 2 pulls filters two at a time, asking for
     * pages 1, 2, 3 in turn.
     */
    @Override
    protected Observable<List<Filter>> getNetworkObservable(final EmptyExecutionParameters executionParameters) {
        // perPage is the page size and page is the page number; pages are fetched in order
        // until the transformer ends the stream.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(page -> userService.getCaseFiltersObservable(perPage, page, fields))
                .compose(getAllEntityTransformer.apply());
    }
}
