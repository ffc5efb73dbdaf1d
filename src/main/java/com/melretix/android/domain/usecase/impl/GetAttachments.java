/*
 * Fetches every attachment of a case by requesting pages of 50 in order and handing the stream to
 * GetAllEntityTransformer to produce a single list. The page numbers are generated locally and the
 * range is unbounded, so when paging ends and what list is emitted are both left to the
 * transformer.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Attachment;
import com.melretix.java.apiclient.service.RxCaseService;

import java.util.List;

import rx.Observable;

public class GetAttachments implements IGetEntityList<Attachment, GetAttachments.ExecutionParameters> {

    private static final int MAX_PER_PAGE = 50;

    private RxCaseService caseService;
    private GetAllEntityTransformer<Attachment> getAllEntityTransformer;

    public GetAttachments(final RxCaseService caseService,
                          final GetAllEntityTransformer<Attachment> getAllEntityTransformer) {
        this.caseService = caseService;
        this.getAllEntityTransformer = getAllEntityTransformer;
    }

    @Override
    public Observable<List<Attachment>> getEntityListObservable(final ExecutionParameters executionParameters) {
        // range yields 1, 2, 3 and so on up to Integer.MAX_VALUE. concatMap subscribes to page n+1
        // only after page n completes, so the requests for pages 1, 2 and 3 run one after another
        // rather than overlapping.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(page -> caseService.getAttachmentsObservable(executionParameters.caseId, MAX_PER_PAGE, page))
                .compose(getAllEntityTransformer.apply());
    }

    /**
     * Holds no subscription, so there is nothing to release here.
     */
    @Override
    public void unsubscribe() {

    }

    public static class ExecutionParameters implements IExecutionParameters {
        long caseId;

        public ExecutionParameters(final long caseId) {
            this.caseId = caseId;
        }

        @Override
        public boolean parametersValid() {
            return caseId != 0;
        }
    }
}
