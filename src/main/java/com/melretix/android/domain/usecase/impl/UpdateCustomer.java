package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.service.RxCustomerService;

import rx.Observable;

/**
 * Implementation for the IUpdateEntity interface, which takes in an existing customer and
 * attempts to push the changes to the current customer to the API via the provided
 * customerService.
 * For further info, see {@link IUpdateEntity}.
 */
public class UpdateCustomer implements IUpdateEntity<Customer, UpdateCustomer.ExecutionParameters> {

    private RxCustomerService customerService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public UpdateCustomer(RxCustomerService customerService,
                          SchedulerTransformer schedulerTransformer,
                          ErrorTransformer errorTransformer) {
        this.customerService = customerService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Customer> getUpdateEntityObservable(ExecutionParameters executionParameters) {
        // Scheduling is composed before error handling, so errors from the service call pass
        // through the error transformer on the chosen scheduler.
        return customerService.updateCustomerObservable(executionParameters.customerId,
                                                        executionParameters.updatedCustomer)
                                                        .compose(schedulerTransformer.apply())
                                                        .compose(errorTransformer.apply());
    }

    /**
     * This class holds no subscription to release.
     */
    @Override
    public void unsubscribe() {
        //no-op
    }


    public static class ExecutionParameters implements IExecutionParameters {
        long customerId;
        Customer updatedCustomer;

        /**
         * Constructor that takes in the ID of the customer to be updated and the data
         * of the customer update to be pushed to the API.
         */
        public ExecutionParameters(long customerId, Customer updatedCustomer) {
            this.customerId = customerId;
            this.updatedCustomer = updatedCustomer;
        }

        @Override
        public boolean parametersValid() {
            // A customer ID of 0 or a null update makes the parameters invalid.
            return (customerId != 0 && updatedCustomer != null);
        }
    }
}
