/*
 * Supplies one page of cases, 25 per page and ordered by updated_at descending, to
 * BaseGetPaginatedEntityList. The source is chosen from ExecutionParameters: a positive companyId
 * lists that company's cases, otherwise a positive customerId lists that customer's cases,
 * otherwise the filter's id selects the list. ExecutionParameters is filled through chained
 * setters after the page-only constructor.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetPaginatedEntityList;
import com.melretix.android.presentation.mvp.model.IPaginatedExecutionParameters;
import com.melretix.android.util.Constants;
import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Filter;
import com.melretix.java.apiclient.model.SortDirection;
import com.melretix.java.apiclient.service.RxCaseService;

import rx.Observable;

public class GetCases extends BaseGetPaginatedEntityList<Case, GetCases.ExecutionParameters>
        implements IGetPaginatedEntityList<Case, GetCases.ExecutionParameters> {

    private RxCaseService caseService;

    public GetCases(final RxCaseService caseService,
                    final SchedulerTransformer schedulerTransformer,
                    final ErrorTransformer errorTransformer) {
        super(schedulerTransformer, errorTransformer);
        this.caseService = caseService;
    }

    @Override
    Observable<ApiResponse<Case>> getApiResponseObservable(final ExecutionParameters executionParameters) {
        // companyId is tested first. With companyId 7 and customerId 3, the company request is
        // made and the customer id is ignored; with companyId 0 and customerId 3, the customer
        // request is made. The filter branch calls filter.getId(), so it needs a non-null filter,
        // which parametersValid requires whenever neither id is positive.
        return executionParameters.companyId > 0 ?
                caseService.getCasesByCompanyObservable(executionParameters.companyId, 25,
                        executionParameters.getPage(), "updated_at", SortDirection.DESC,
                        Constants.CASE_EMBED_FIELDS, Constants.CASE_QUERY_FIELDS) :
                executionParameters.customerId > 0 ?
                        caseService.getCasesByCustomerObservable(executionParameters.customerId, 25,
                                executionParameters.getPage(), "updated_at", SortDirection.DESC,
                                Constants.CASE_EMBED_FIELDS, Constants.CASE_QUERY_FIELDS) :
                        caseService.getCasesByFilterObservable(executionParameters.filter.getId(), 25,
                                executionParameters.getPage(), "updated_at", SortDirection.DESC,
                                Constants.CASE_EMBED_FIELDS, Constants.CASE_QUERY_FIELDS);
    }

    public static class ExecutionParameters implements IPaginatedExecutionParameters {
        /**
         * An id counts only when it is above 0; 0 and negative values both mean the id is not set.
         */
        long companyId;
        long customerId;
        Filter filter;
        int page;

        public ExecutionParameters(final int page) {
            this.page = page;
        }

        /**
         * Each setter returns this so calls can be chained, for example new
         * ExecutionParameters(1).customerId(3).
         */
        public ExecutionParameters filter(final Filter filter) {
            this.filter = filter;
            return this;
        }

        public ExecutionParameters companyId(final long companyId) {
            this.companyId = companyId;
            return this;
        }

        public ExecutionParameters customerId(final long customerId) {
            this.customerId = customerId;
            return this;
        }

        @Override
        public int getPage() {
            return page;
        }

        @Override
        public boolean parametersValid() {
            // At least one source must be set and page must be 1 or more. Setting several sources
            // is allowed; getApiResponseObservable picks one by priority.
            return   (filter != null || companyId > 0 || customerId > 0) && page > 0;
        }
    }
}
