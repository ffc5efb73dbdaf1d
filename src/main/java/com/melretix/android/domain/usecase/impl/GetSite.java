/*
 * Fetches the site entity and emits it unchanged apart from the scheduler transformer and then the
 * error transformer. With empty parameters, each call to getEntityObservable issues the same
 * request, and the class keeps no state besides its injected service and transformers.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.model.Site;
import com.melretix.java.apiclient.service.RxSiteService;

import rx.Observable;

public class GetSite implements IGetEntity<Site, EmptyExecutionParameters> {
    private RxSiteService siteService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public GetSite(RxSiteService siteService, SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
        this.siteService = siteService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    /**
     * Nothing is subscribed to inside this class, so there is nothing to release.
     */
    @Override
    public void unsubscribe() {

    }

    @Override
    public Observable<Site> getEntityObservable(EmptyExecutionParameters executionParameters) {
        // The scheduler transformer is composed before the error transformer, so error handling
        // applies to the stream after its threading is set.
        return siteService.getSiteObservable()
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }
}
