/*
 * Supplies the company search request to the paginated-list base class. It uses the same page size
 * and updated_at ordering as the case search, but passes no embed or field lists.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.presentation.mvp.model.PaginatedSearchExecutionParameters;
import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.model.SortDirection;
import com.melretix.java.apiclient.service.RxCompanyService;

import rx.Observable;

public class SearchCompanies extends BaseGetPaginatedEntityList<Company, PaginatedSearchExecutionParameters>
        implements IGetPaginatedSearchEntityList<Company, PaginatedSearchExecutionParameters> {

    private RxCompanyService companyService;

    public SearchCompanies(RxCompanyService companyService,
            SchedulerTransformer schedulerTransformer,
            ErrorTransformer errorTransformer) {
        super(schedulerTransformer, errorTransformer);
        this.companyService = companyService;
    }

    @Override
    Observable<ApiResponse<Company>> getApiResponseObservable(PaginatedSearchExecutionParameters parameters) {
        // Fetches 25 companies per page for the query and page in the parameters, newest
        // updated_at first.
        return companyService.searchCompaniesObservable(parameters.getQuery(), 25, parameters.getPage(), "updated_at", SortDirection.DESC);
    }
}
