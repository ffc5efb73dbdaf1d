/*
 * Unlocks a case through the case service: getUpdateEntityObservable sends CaseLock.unlock() for
 * the case ID in ExecutionParameters and returns the resulting case stream. The scheduler
 * transformer is composed before the error transformer, so error handling wraps the
 * already-scheduled stream. ExecutionParameters carries the case ID plus optional embed and fields
 * values, which stay null when only the ID is given.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseLock;
import com.melretix.java.apiclient.model.Embed;
import com.melretix.java.apiclient.model.Fields;
import com.melretix.java.apiclient.service.RxCaseService;

import rx.Observable;

/**
 * Implementation for the IUpdateEntity interface, which takes in an existing case
 * and updates its lock so that the case is unlocked.
 * For further info, see {@link IUpdateEntity}.
 */
public class UnlockCase implements IUpdateEntity<Case, UnlockCase.ExecutionParameters> {

    private RxCaseService caseService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public UnlockCase(RxCaseService caseService,
                      SchedulerTransformer schedulerTransformer,
                      ErrorTransformer errorTransformer) {
        this.caseService = caseService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Case> getUpdateEntityObservable(UnlockCase.ExecutionParameters executionParameters) {
        // The lock value is always CaseLock.unlock(); callers choose only which case to unlock and
        // which embed and fields to request with the response.
        return caseService.updateCaseLockObservable(executionParameters.caseId,
                                                    CaseLock.unlock(),
                                                    executionParameters.embed,
                                                    executionParameters.fields)
                          .compose(schedulerTransformer.apply())
                          .compose(errorTransformer.apply());
    }

    /**
     * This class holds no subscription, so there is nothing to release.
     */
    @Override
    public void unsubscribe() {
        //no-op
    }


    public static class ExecutionParameters implements IExecutionParameters {
        /**
         * Package-private so getUpdateEntityObservable can read it directly; there are no getters.
         */
        long caseId;
        Embed embed;
        Fields fields;

        /**
         * Constructor that takes in a case ID and nothing else.
         */
        public ExecutionParameters(long caseId) {
            this.caseId = caseId;
        }

        public ExecutionParameters(long caseId, Embed embed, Fields fields) {
            this.caseId = caseId;
            this.embed = embed;
            this.fields = fields;
        }

        @Override
        public boolean parametersValid() {
            // Zero marks a missing case ID; embed and fields may be null and still pass.
            return caseId != 0;
        }

    }
}
