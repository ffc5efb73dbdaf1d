/*
 * Supplies one page of a case's feed messages to BaseGetPaginatedEntityList, which receives the
 * scheduler and error transformers through super. This subclass only maps ExecutionParameters onto
 * RxCaseService.getCaseFeedObservable and returns the raw ApiResponse for the base class to
 * handle.
 */
package com.melretix.android.domain.usecase.impl;

import android.support.annotation.Nullable;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.presentation.mvp.model.IPaginatedExecutionParameters;
import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.SortDirection;
import com.melretix.java.apiclient.service.RxCaseService;

import rx.Observable;

public class GetCaseFeed extends BaseGetPaginatedEntityList<Message, GetCaseFeed.ExecutionParameters> {

    public static final int MAX_PER_PAGE = 100;

    private RxCaseService caseService;

    public GetCaseFeed(final RxCaseService caseService,
                       final SchedulerTransformer schedulerTransformer,
                       final ErrorTransformer errorTransformer) {
        super(schedulerTransformer, errorTransformer);
        this.caseService = caseService;
    }

    /**
     * Overrides the base class hook. perPage and page are passed through exactly as the caller set
     * them, so the page size comes from the parameters and not from a constant.
     */
    @Override
    Observable<ApiResponse<Message>> getApiResponseObservable(ExecutionParameters executionParameters) {
        return caseService.getCaseFeedObservable(executionParameters.caseId,
                executionParameters.perPage, executionParameters.page, executionParameters.sortDirection);
    }

    public static class ExecutionParameters implements IPaginatedExecutionParameters {
        long caseId;
        int page;
        int perPage;
        /**
         * A null direction is forwarded unchanged, which leaves the ordering to the service.
         */
        @Nullable
        SortDirection sortDirection;

        public ExecutionParameters(final long caseId, final int page, final int perPage,
                                   @Nullable final SortDirection sortDirection) {
            this.caseId = caseId;
            this.page = page;
            this.perPage = perPage;
            this.sortDirection = sortDirection;
        }

        @Override
        public int getPage() {
            return page;
        }

        @Override
        public boolean parametersValid() {
            // Pages are counted from 1, so page 0 fails; perPage and sortDirection are not
            // checked.
            return caseId != 0 && page > 0;
        }
    }
}
