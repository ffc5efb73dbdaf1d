/*
 * Builds the observable that posts a note to a case after a chosen delay.
 * getCreateEntityObservable reads caseId, note and delayMs from ExecutionParameters and passes the
 * first two to RxCaseService. It postpones subscribing to that request by delayMs milliseconds,
 * then applies the scheduler transformer followed by the error transformer.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.service.RxCaseService;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class CreateNote implements ICreateEntity<Message, CreateNote.ExecutionParameters>,
        Serializable {

    private RxCaseService caseService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public CreateNote(final RxCaseService caseService,
                      final SchedulerTransformer schedulerTransformer,
                      final ErrorTransformer errorTransformer) {
        this.caseService = caseService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Message> getCreateEntityObservable(final ExecutionParameters executionParameters) {
        // delaySubscription holds back the subscription to the request, not its emissions: with
        // delayMs 1500, the service observable is subscribed about 1.5 seconds after the caller
        // subscribes. The error transformer is composed last, so it wraps everything upstream, the
        // scheduler step included.
        return caseService.createNoteObservable(executionParameters.caseId, executionParameters.note)
                .delaySubscription(executionParameters.delayMs, TimeUnit.MILLISECONDS)
                .compose(schedulerTransformer.<Message>apply())
                .compose(errorTransformer.<Message>apply());
    }

    public static class ExecutionParameters implements IExecutionParameters {
        long caseId;
        Message note;
        long delayMs;

        public ExecutionParameters(final long caseId, final Message note, final long delayMs) {
            this.caseId = caseId;
            this.note = note;
            this.delayMs = delayMs;
        }

        @Override
        public boolean parametersValid() {
            // Any nonzero caseId passes, negatives included, and delayMs is not checked.
            return caseId != 0 && note != null;
        }
    }
}
