/*
 * Locks a case by sending a lock update to the case service. The update is built from the
 * lock-until date and the locking user's self link. Optional embed and fields arguments are
 * forwarded unchanged, and the response runs through the scheduler transformer and then the error
 * transformer.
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
import com.melretix.java.apiclient.model.User;
import com.melretix.java.apiclient.service.RxCaseService;

import java.util.Date;

import rx.Observable;

public class LockCase implements IUpdateEntity<Case, LockCase.ExecutionParameters> {

    private RxCaseService caseService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public LockCase(RxCaseService caseService, SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
        this.caseService = caseService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Case> getUpdateEntityObservable(ExecutionParameters executionParameters) {
        // CaseLock.lock receives lockedBy.getSelfLink(), so lockedBy must be non-null before this
        // runs; parametersValid checks that. The error transformer is composed after the scheduler
        // transformer, so it wraps the already scheduled stream.
        return caseService.updateCaseLockObservable(executionParameters.caseId, CaseLock.lock(executionParameters.lockUntil, executionParameters.lockedBy.getSelfLink()),
                executionParameters.embed, executionParameters.fields)
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    @Override
    public void unsubscribe() {
        //nothing to do here
    }

    public static class ExecutionParameters implements IExecutionParameters {
        long caseId;
        Date lockUntil;
        User lockedBy;
        Embed embed;
        Fields fields;

        /**
         * This shorter form leaves embed and fields null, and they are passed to the service as
         * null.
         */
        public ExecutionParameters(long caseId, Date lockUntil, User lockedBy) {
            this.caseId = caseId;
            this.lockUntil = lockUntil;
            this.lockedBy = lockedBy;
        }

        public ExecutionParameters(long caseId, Date lockUntil, User lockedBy, Embed embed, Fields fields) {
            this.caseId = caseId;
            this.lockUntil = lockUntil;
            this.lockedBy = lockedBy;
            this.embed = embed;
            this.fields = fields;
        }

        @Override
        public boolean parametersValid() {
            // All three required values are checked, but embed and fields are not. For example,
            // caseId 42 with a null lockUntil gives false, and caseId 0 gives false whatever else
            // is set.
            return caseId != 0 && lockUntil != null && lockedBy != null;
        }
    }
}
