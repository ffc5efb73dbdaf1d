/*
 * Supplies the network source of outbound mailboxes to the cached-list base class. That class is
 * given the mailbox class and the scheduler and error transformers taken from the same
 * GetAllEntityTransformer. getNetworkObservable requests pages 1, 2, 3 and onward, one after
 * another, with the configured page size, and lets the transformer combine them into one list. The
 * parameters are empty, so every call requests the same data.
 */
package com.melretix.android.domain.usecase.impl;

import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.model.OutboundMailbox;
import com.melretix.java.apiclient.service.RxOutboundMailboxService;

import java.util.List;

import rx.Observable;

public class GetOutboundMailboxes extends BaseCachedListUseCase<OutboundMailbox, EmptyExecutionParameters> {
    private static final int MAX_PER_PAGE = 50;

    private RxOutboundMailboxService mailboxService;
    private GetAllEntityTransformer<OutboundMailbox> getAllEntityTransformer;
    /**
     * The page size is 50 from the public constructor, or whatever value the test-only constructor
     * passes.
     */
    private int perPage;

    @VisibleForTesting
    GetOutboundMailboxes(RxOutboundMailboxService mailboxService, GetAllEntityTransformer<OutboundMailbox> getAllEntityTransformer, int perPage) {
        // this(...) runs first and sets perPage to MAX_PER_PAGE, so the assignment after it
        // replaces that default with the given size.
        this(mailboxService, getAllEntityTransformer);
        this.perPage = perPage;
    }

    public GetOutboundMailboxes(RxOutboundMailboxService mailboxService, GetAllEntityTransformer<OutboundMailbox> getAllEntityTransformer) {
        super(OutboundMailbox.class, getAllEntityTransformer.getSchedulerTransformer(), getAllEntityTransformer.getErrorTransformer());
        this.mailboxService = mailboxService;
        this.getAllEntityTransformer = getAllEntityTransformer;
        this.perPage = MAX_PER_PAGE;
    }

    @Override
    protected Observable<List<OutboundMailbox>> getNetworkObservable(EmptyExecutionParameters executionParameters) {
        // No scheduler or error transformer is composed here; they were handed to the base class
        // constructor instead.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(
                        page -> mailboxService.getOutboundMailboxesObservable(perPage, page))
                .compose(getAllEntityTransformer.apply());
    }
}
