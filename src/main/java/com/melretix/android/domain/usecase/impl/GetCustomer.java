/*
 * Fetches one customer by id, with the requested embed, from the customer service. The scheduler
 * transformer and then the error transformer are composed onto the returned Observable. The nested
 * parameters carry the id and embed, and they are valid only when the id is nonzero.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Embed;
import com.melretix.java.apiclient.service.RxCustomerService;

import rx.Observable;

public class GetCustomer implements IGetEntity<Customer, GetCustomer.ExecutionParameters> {

    private RxCustomerService customerService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public GetCustomer(RxCustomerService customerService,
                       SchedulerTransformer schedulerTransformer,
                       ErrorTransformer errorTransformer) {

        this.customerService = customerService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Customer> getEntityObservable(ExecutionParameters executionParameters) {
        return customerService.getCustomerObservable(executionParameters.customerId, executionParameters.embed)
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    /**
     * The use case keeps no subscription of its own: getEntityObservable only builds the chain and
     * the caller subscribes to it, so there is nothing to release here.
     */
    @Override
    public void unsubscribe() {

    }

    public static class ExecutionParameters implements IExecutionParameters {

        long customerId;
        Embed embed;

        public ExecutionParameters(long customerId, Embed embed) {
            this.customerId = customerId;
            this.embed = embed;
        }

        @Override
        public boolean parametersValid() {
            // Only zero is rejected; a negative id passes, and embed is not checked.
            return customerId != 0;
        }
    }
}
