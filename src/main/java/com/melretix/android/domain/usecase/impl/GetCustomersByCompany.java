/*
 * Fetches one page of a company's customers through the paginated base class, which receives the
 * scheduler and error transformers. This subclass supplies only the raw ApiResponse call. Its
 * parameters carry the company id and a page number that starts at 1.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.presentation.mvp.model.IPaginatedExecutionParameters;
import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.service.RxCustomerService;

import rx.Observable;

public class GetCustomersByCompany extends BaseGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters> {

    private RxCustomerService customerService;

    public GetCustomersByCompany(RxCustomerService customerService,
                                 SchedulerTransformer schedulerTransformer,
                                 ErrorTransformer errorTransformer) {

        super(schedulerTransformer, errorTransformer);
        this.customerService = customerService;
    }

    @Override
    Observable<ApiResponse<Customer>> getApiResponseObservable(ExecutionParameters executionParameters) {
        // The page size is fixed at 25, and the page number comes straight from the parameters, so
        // page 2 asks for the second block of 25.
        return customerService.getCustomersByCompany(executionParameters.companyId, 25,
                executionParameters.page);
    }

    public static class ExecutionParameters implements IPaginatedExecutionParameters {

        long companyId;
        int page;

        public ExecutionParameters(long companyId, int page) {
            this.companyId = companyId;
            this.page = page;
        }

        @Override
        public int getPage() {
            return page;
        }

        @Override
        public boolean parametersValid() {
            // Both conditions must hold: a companyId of 0, or a page of 0 or below, makes the
            // parameters invalid, which is why numbering starts at page 1.
            return companyId != 0 && page > 0;
        }
    }
}
