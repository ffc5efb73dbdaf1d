/*
 * Searches customers page by page. The base class receives the scheduler and error transformers,
 * and this class supplies only the raw request observable built from an ExecutionParameters
 * object. Each request pairs the caller's query, page and optional embed with fixed arguments, so
 * equal parameters always produce the same service call. ExecutionParameters inherits page and
 * query from PaginatedSearchExecutionParameters and adds only the embed setting.
 */
package com.melretix.android.domain.usecase.impl;

import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.presentation.mvp.model.PaginatedSearchExecutionParameters;
import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Embed;
import com.melretix.java.apiclient.model.SortDirection;
import com.melretix.java.apiclient.service.RxCustomerService;

import rx.Observable;

/**
 * Implementation for the IGetPaginatedSearchEntityList interface, which allows a query to be set
 * and retrieves a paginated list of customers based on the query.
 * For further info, see {@link IGetPaginatedSearchEntityList}.
 */
public class SearchCustomers extends BaseGetPaginatedEntityList<Customer, SearchCustomers.ExecutionParameters>
        implements IGetPaginatedSearchEntityList<Customer, SearchCustomers.ExecutionParameters> {

    private RxCustomerService customerService;

    public SearchCustomers(RxCustomerService customerService, SchedulerTransformer schedulerTransformer,
                          ErrorTransformer errorTransformer) {
        super(schedulerTransformer, errorTransformer);
        this.customerService = customerService;
    }

    /**
     * Builds the request without scheduling or error mapping, since both transformers are handed
     * to the base class at construction. The values 25, "updated_at" and SortDirection.DESC are
     * the same on every call; only query, embed and page come from the parameters.
     */
    @Override
    Observable<ApiResponse<Customer>> getApiResponseObservable(ExecutionParameters executionParameters) {
        return customerService.searchCustomersObservable(executionParameters.getQuery(),
                                                         executionParameters.embed,
                                                         25,
                                                         executionParameters.getPage(),
                                                         "updated_at",
                                                         SortDirection.DESC);
    }


    public static class ExecutionParameters extends PaginatedSearchExecutionParameters {
        /**
         * Stays null when the two-argument constructor is used, and that null is passed to the
         * service unchanged.
         */
        Embed embed;

        /**
         * Constructor with page and query string only, without embed info.
         */
        @VisibleForTesting
        ExecutionParameters(int page, String query) {
            super(page, query);
        }

        /**
         * Constructor with page, query string, and embed info.
         */
        public ExecutionParameters(int page, String query, Embed embed) {
            super(page, query);
            this.embed = embed;
        }
    }
}
