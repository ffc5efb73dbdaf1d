package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.service.RxCaseService;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Implementation for the IUpdateEntity interface, which takes in an existing case message
 * and either reply or private message. It will either send the message to the case as
 * a reply or as a private message.
 * For further info, see {@link IUpdateEntity}.
 */
public class UpdateCaseMessage implements IUpdateEntity<Message, UpdateCaseMessage.ExecutionParameters> {

    private RxCaseService caseService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public UpdateCaseMessage(RxCaseService caseService,
                             SchedulerTransformer schedulerTransformer,
                             ErrorTransformer errorTransformer) {
        this.caseService = caseService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Message> getUpdateEntityObservable(ExecutionParameters executionParameters) {
        // Not null-checked here, so callers should check parametersValid() first, otherwise
        // isReply() would throw.
        Message message = executionParameters.message;
        // Replies are updated through the reply endpoint and need the message's self-link ID.
        // Other messages go through the case message endpoint. Both branches apply the same delay
        // and then the scheduler and error transformers, in that order.
        return message.isReply() ? caseService.updateCaseReplyObservable(executionParameters.caseId,
                                                                       message.getSelfLinkId(),
                                                                       message)
                                                        .delaySubscription(executionParameters.delayMs,
                                                                           TimeUnit.MILLISECONDS)
                                                        .compose(schedulerTransformer.apply())
                                                        .compose(errorTransformer.apply())
                                        : caseService.updateCaseMessageObservable(executionParameters.caseId, message)
                                                        .delaySubscription(executionParameters.delayMs,
                                                                           TimeUnit.MILLISECONDS)
                                                        .compose(schedulerTransformer.apply())
                                                        .compose(errorTransformer.apply());
    }

    @Override
    public void unsubscribe() {
        //no-op
    }


    public static class ExecutionParameters implements IExecutionParameters {
        long caseId;
        Message message;
        /**
         * Defaults to 0 ms with the two-argument constructor.
         */
        long delayMs;

        /**
         * Constructor that takes in the ID of the case to be replied to and the case message to be
         * replied with.
         */
        public ExecutionParameters(long caseId, Message message) {
            this.caseId = caseId;
            this.message = message;
        }

        /**
         * Constructor that takes in the ID of the case to be replied to, the case message
         * to be replied with, and an additional delay in ms.
         */
        public ExecutionParameters(long caseId, Message message, long delayMs) {
            this.caseId = caseId;
            this.message = message;
            this.delayMs = delayMs;
        }

        @Override
        public boolean parametersValid() {
            // A case ID of 0 or a null message makes the parameters invalid. The message's reply
            // flag decides the endpoint later.
            return (caseId != 0 && message != null);
        }
    }
}
