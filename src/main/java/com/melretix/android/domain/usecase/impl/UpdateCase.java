package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.android.util.Constants;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.service.RxCaseService;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Implementation for the IUpdateEntity interface, which takes in an existing case and attempts
 * to push the changes to the current case to the API via the provided caseService.
 * For further info, see {@link IUpdateEntity}.
 */
public class UpdateCase implements IUpdateEntity<Case, UpdateCase.ExecutionParameters> {

    private RxCaseService caseService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public UpdateCase(RxCaseService caseService,
                      SchedulerTransformer schedulerTransformer,
                      ErrorTransformer errorTransformer) {
        this.caseService = caseService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Case> getUpdateEntityObservable(UpdateCase.ExecutionParameters executionParameters) {
        // The embed and query fields are always the shared case constants, not per-call values.
        return caseService.updateCaseObservable(executionParameters.id,
                                                executionParameters.updatedCase,
                                                Constants.CASE_EMBED_FIELDS,
                                                Constants.CASE_QUERY_FIELDS)
                .delaySubscription(executionParameters.delayMs, TimeUnit.MILLISECONDS)
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    @Override
    public void unsubscribe() {
        //no-op
    }


    public static class ExecutionParameters implements IExecutionParameters {
        long id;
        Case updatedCase;
        /**
         * Left at 0 unless the three-argument constructor is used.
         */
        long delayMs;

        /**
         * Constructor that takes in the ID of the case to be updated and the data
         * of the case update to be pushed to the API.
         */
        public ExecutionParameters(long id, Case updatedCase) {
            this.id = id;
            this.updatedCase = updatedCase;
        }

        /**
         * Constructor that takes in the ID of the case to be updated and the data
         * of the case update to be pushed to the API, plus an additional delay in ms.
         */
        public ExecutionParameters(long id, Case updatedCase, long delayMs) {
            this.id = id;
            this.updatedCase = updatedCase;
            this.delayMs = delayMs;
        }

        @Override
        public boolean parametersValid() {
            // A case ID of 0 or a null case makes the parameters invalid. delayMs is not checked.
            return (id != 0 && updatedCase != null);
        }
    }
}
