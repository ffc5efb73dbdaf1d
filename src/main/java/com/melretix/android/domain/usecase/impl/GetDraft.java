/*
 * Fetches the draft message of one case, with the requested embed, from the case service. The
 * scheduler transformer and then the error transformer are composed onto the result. The
 * parameters carry the case id and embed, and they are valid only for a nonzero case id.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Embed;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.service.RxCaseService;

import rx.Observable;

public class GetDraft implements IGetEntity<Message, GetDraft.ExecutionParameters> {

    private RxCaseService caseService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public GetDraft(RxCaseService caseService,
                    SchedulerTransformer schedulerTransformer,
                    ErrorTransformer errorTransformer) {

        this.caseService = caseService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Message> getEntityObservable(ExecutionParameters executionParameters) {
        return caseService.getDraftObservable(executionParameters.caseId, executionParameters.embed)
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    /**
     * No subscription is held here; the caller subscribes to the Observable from
     * getEntityObservable and owns that subscription.
     */
    @Override
    public void unsubscribe() {

    }

    public static class ExecutionParameters implements IExecutionParameters {

        long caseId;
        Embed embed;

        public ExecutionParameters(long caseId, Embed embed) {
            this.caseId = caseId;
            this.embed = embed;
        }

        @Override
        public boolean parametersValid() {
            // Only caseId is checked, so parameters with a null embed still count as valid.
            return caseId != 0;
        }
    }
}
