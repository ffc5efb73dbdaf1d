/*
 * Fetches the site's billing record from the site service and emits it after the scheduler
 * transformer and then the error transformer. Because the parameters are empty, every call sends
 * the identical request, and nothing is stored between calls in this class.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.model.SiteBilling;
import com.melretix.java.apiclient.service.RxSiteService;

import rx.Observable;

public class GetSiteBilling implements IGetEntity<SiteBilling, EmptyExecutionParameters> {
    private RxSiteService siteService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public GetSiteBilling(RxSiteService siteService, SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
        this.siteService = siteService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    /**
     * No subscription is kept here, so there is nothing to release.
     */
    @Override
    public void unsubscribe() {

    }

    @Override
    public Observable<SiteBilling> getEntityObservable(EmptyExecutionParameters executionParameters) {
        // The billing entity is emitted as returned, with no unwrapping step, unlike the list use
        // cases that extract entries from a response wrapper.
        return siteService.getSiteBillingObservable()
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }
}
