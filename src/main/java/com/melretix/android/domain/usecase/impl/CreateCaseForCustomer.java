/*
 * Creates a case under an existing customer by passing the customer id and the new case to the
 * customer service. It returns the created Case through the scheduler and error transformers.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.service.RxCustomerService;

import rx.Observable;

public class CreateCaseForCustomer implements ICreateEntity<Case, CreateCaseForCustomer.ExecutionParameters> {
    private RxCustomerService customerService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public CreateCaseForCustomer(RxCustomerService customerService,
                                 SchedulerTransformer schedulerTransformer,
                                 ErrorTransformer errorTransformer) {
        this.customerService = customerService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Case> getCreateEntityObservable(ExecutionParameters executionParameters) {
        // parametersValid is not consulted here; both fields go to the service as stored, so
        // checking validity is left to the caller.
        return customerService.createCaseForCustomerObservable(executionParameters.customerId, executionParameters.newCase)
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    /**
     * Holds the target customer id and the case to create; the use case reads the fields directly.
     */
    public static class ExecutionParameters implements IExecutionParameters {
        long customerId;
        Case newCase;

        public ExecutionParameters(long customerId, Case newCase) {
            this.customerId = customerId;
            this.newCase = newCase;
        }

        @Override
        public boolean parametersValid() {
            // Both values must be set: (0, case) and (42, null) are invalid, while (42, case) is
            // valid.
            return customerId != 0 && newCase != null;
        }
    }
}
