/*
 * Loads a single company by its id from RxCompanyService and returns it as an observable. The id
 * from ExecutionParameters is passed on unchanged, and the result passes through the scheduler
 * transformer and then the error transformer.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.service.RxCompanyService;

import rx.Observable;

public class GetCompany implements IGetEntity<Company, GetCompany.ExecutionParameters> {

    private RxCompanyService companyService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public GetCompany(final RxCompanyService companyService,
                      final SchedulerTransformer schedulerTransformer,
                      final ErrorTransformer errorTransformer) {
        this.companyService = companyService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Company> getEntityObservable(final ExecutionParameters executionParameters) {
        // Nothing is cached: each call builds a new request observable from the service.
        return companyService.getCompanyObservable(executionParameters.companyId)
                .compose(schedulerTransformer.<Company>apply())
                .compose(errorTransformer.<Company>apply());
    }

    /**
     * Nothing to release, because no subscription is stored.
     */
    @Override
    public void unsubscribe() {

    }

    public static class ExecutionParameters implements IExecutionParameters {
        /**
         * Held as an int here, while the case use cases hold their ids as long.
         */
        int companyId;

        public ExecutionParameters(final int companyId) {
            this.companyId = companyId;
        }

        @Override
        public boolean parametersValid() {
            // Only 0 is rejected; negative ids pass this check and reach the service.
            return companyId != 0;
        }
    }
}
