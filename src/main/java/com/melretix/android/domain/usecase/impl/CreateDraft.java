/*
 * Asks the case service to create a draft Message for the case with the given id. It returns the
 * new Message through the scheduler transformer and then the error transformer.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.service.RxCaseService;

import rx.Observable;

public class CreateDraft implements ICreateEntity<Message, CreateDraft.ExecutionParameters> {
    private RxCaseService caseService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public CreateDraft(RxCaseService caseService,
                       SchedulerTransformer schedulerTransformer,
                       ErrorTransformer errorTransformer) {
        this.caseService = caseService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Message> getCreateEntityObservable(ExecutionParameters executionParameters) {
        // Only the case id is sent; parametersValid is not checked here, so a zero id reaches the
        // service unless the caller checks first.
        return caseService.createDraftObservable(executionParameters.caseId)
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    /**
     * Carries the id of the case the draft is created for.
     */
    public static class ExecutionParameters implements IExecutionParameters {
        long caseId;

        public ExecutionParameters(long caseId) {
            this.caseId = caseId;
        }

        @Override
        public boolean parametersValid() {
            // Zero is the only rejected id; negative ids pass this check.
            return caseId != 0;
        }
    }
}
