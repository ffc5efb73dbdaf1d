/*
 * Requests a macro preview for a case by sending a case body to the case service and returning the
 * MacroResponse. The scheduler transformer is applied first, then the error transformer.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.MacroResponse;
import com.melretix.java.apiclient.service.RxCaseService;

import rx.Observable;

public class PreviewMacro implements IGetEntity<MacroResponse, PreviewMacro.ExecutionParameters> {

    private RxCaseService caseService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public PreviewMacro(RxCaseService caseService,
            SchedulerTransformer schedulerTransformer,
            ErrorTransformer errorTransformer) {
        this.caseService = caseService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<MacroResponse> getEntityObservable(PreviewMacro.ExecutionParameters executionParameters) {
        // Both values come straight from the package-private parameter fields; nothing is checked
        // here, so validity depends on parametersValid.
        return caseService.previewMacroObservable(executionParameters.caseId, executionParameters.body)
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    @Override
    public void unsubscribe() {
        //nothing to do here
    }

    /**
     * Pairs the case id with the case body to preview.
     */
    public static class ExecutionParameters implements IExecutionParameters {
        long caseId;
        Case body;

        public ExecutionParameters(long caseId, Case body) {
            this.caseId = caseId;
            this.body = body;
        }

        @Override
        public boolean parametersValid() {
            // Both values are required: for example, (5, null) and (0, body) both give false.
            return caseId != 0 && body != null;
        }
    }
}
