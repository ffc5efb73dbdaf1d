/*
 * Loads one case by id from RxCaseService, asking for the embedded and queried fields listed in
 * Constants so each caller gets the case in the same shape. The single result passes through the
 * scheduler transformer and then the error transformer before it reaches the subscriber.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.android.util.Constants;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.service.RxCaseService;

import rx.Observable;

public class GetCase implements IGetEntity<Case, GetCase.ExecutionParameters> {

    private RxCaseService caseService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public GetCase(final RxCaseService caseService,
                   final SchedulerTransformer schedulerTransformer,
                   final ErrorTransformer errorTransformer) {
        this.caseService = caseService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Case> getEntityObservable(final ExecutionParameters executionParameters) {
        // CASE_EMBED_FIELDS and CASE_QUERY_FIELDS are also used by GetCases, so editing them
        // changes both the single-case request and the case-list requests.
        return caseService.getCaseByIdObservable(executionParameters.id, Constants.CASE_EMBED_FIELDS, Constants.CASE_QUERY_FIELDS)
                .compose(schedulerTransformer.<Case>apply())
                .compose(errorTransformer.<Case>apply());
    }

    /**
     * Empty because no subscription is kept; unsubscribing is left to whoever subscribed to the
     * returned observable.
     */
    @Override
    public void unsubscribe() {

    }

    public static class ExecutionParameters implements IExecutionParameters {
        long id;

        public ExecutionParameters(final long id) {
            this.id = id;
        }

        @Override
        public boolean parametersValid() {
            return id != 0;
        }
    }
}
