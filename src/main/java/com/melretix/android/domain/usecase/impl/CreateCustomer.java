/*
 * Creates a customer by passing the given Customer to the customer service. It returns the created
 * Customer through the scheduler transformer and then the error transformer.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.service.RxCustomerService;

import rx.Observable;

public class CreateCustomer implements ICreateEntity<Customer, CreateCustomer.ExecutionParameters> {
    private RxCustomerService customerService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public CreateCustomer(RxCustomerService customerService,
                          SchedulerTransformer schedulerTransformer,
                          ErrorTransformer errorTransformer) {
        this.customerService = customerService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Customer> getCreateEntityObservable(ExecutionParameters executionParameters) {
        // The customer object is passed as stored; parametersValid is not called here, so a null
        // customer reaches the service unless the caller checks first.
        return customerService.createCustomerObservable(executionParameters.customer)
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    /**
     * Holds only the customer to create, read directly by the use case.
     */
    public static class ExecutionParameters implements IExecutionParameters {
        Customer customer;

        public ExecutionParameters(Customer customer) {
            this.customer = customer;
        }

        @Override
        public boolean parametersValid() {
            // The only rule is a non-null customer; its own fields are not inspected.
            return customer != null;
        }
    }
}
