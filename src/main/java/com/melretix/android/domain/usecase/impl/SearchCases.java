/*
 * Supplies the case search request to the paginated-list base class, which also receives the
 * scheduler and error transformers. Only the query and page vary per call; page size, sorting,
 * embeds and fields are fixed.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.presentation.mvp.model.PaginatedSearchExecutionParameters;
import com.melretix.android.util.Constants;
import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.SortDirection;
import com.melretix.java.apiclient.service.RxCaseService;

import rx.Observable;

public class SearchCases extends BaseGetPaginatedEntityList<Case, PaginatedSearchExecutionParameters>
        implements IGetPaginatedSearchEntityList<Case, PaginatedSearchExecutionParameters> {

    private RxCaseService caseService;

    public SearchCases(RxCaseService caseService,
            SchedulerTransformer schedulerTransformer,
            ErrorTransformer errorTransformer) {
        super(schedulerTransformer, errorTransformer);
        this.caseService = caseService;
    }

    @Override
    Observable<ApiResponse<Case>> getApiResponseObservable(PaginatedSearchExecutionParameters parameters) {
        // Requests 25 cases per page for the given query and page number, sorted by updated_at
        // descending so the most recently updated come first. The shared case embed and field
        // constants are passed along.
        return caseService.searchCasesObservable(parameters.getQuery(), 25, parameters.getPage(), "updated_at", SortDirection.DESC,
                Constants.CASE_EMBED_FIELDS, Constants.CASE_QUERY_FIELDS);
    }
}
