/*
 * Asks the company service whether enhancements are enabled and returns the resulting FeatureCheck
 * stream, composed through the scheduler transformer and then the error transformer.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.model.FeatureCheck;
import com.melretix.java.apiclient.service.RxCompanyService;

import rx.Observable;

/**
 * Checks whether enhancements have been enabled for this company.
 */
public class CheckCompanyEnhancementsEnabled implements IGetEntity<FeatureCheck, EmptyExecutionParameters> {
    /**
     * Source of the feature check; the two transformer fields only wrap the Observable it returns.
     */
    private RxCompanyService companyService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public CheckCompanyEnhancementsEnabled(RxCompanyService companyService,
                                           SchedulerTransformer schedulerTransformer,
                                           ErrorTransformer errorTransformer) {
        this.companyService = companyService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<FeatureCheck> getEntityObservable(EmptyExecutionParameters executionParameters) {
        // EmptyExecutionParameters carries nothing, so the argument is unused here. The
        // transformers are composed in a fixed order, scheduler first and error second, and
        // reordering them changes which stream each one wraps.
        return companyService.areEnhancementsEnabled()
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    /**
     * The responsibility of unsubscription is delegated to Rx.
     */
    @Override
    public void unsubscribe() {
    }
}
