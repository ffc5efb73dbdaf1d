/*
 * Fetches the permission list through the permission service's argument-free call, unwraps the
 * response to its entries as a List, then applies the scheduler and error transformers in that
 * order. The class takes empty parameters and holds no state beyond its three injected
 * collaborators.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.model.Permission;
import com.melretix.java.apiclient.service.RxPermissionService;

import java.util.List;

import rx.Observable;

public class GetPermissions implements IGetEntityList<Permission, EmptyExecutionParameters> {
    private RxPermissionService permissionService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public GetPermissions(RxPermissionService permissionService, SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
        this.permissionService = permissionService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    /**
     * No subscription is held by this class, so this does nothing.
     */
    @Override
    public void unsubscribe() {

    }

    @Override
    public Observable<List<Permission>> getEntityListObservable(EmptyExecutionParameters executionParameters) {
        // flatMap over Observable.just maps each response to exactly one emitted List. Any error
        // then passes through the error transformer, after the scheduler transformer.
        return permissionService.getPermissionsForUserObservable()
                .flatMap(permissionEntityListResponse -> Observable.just(permissionEntityListResponse.getEntriesAsList()))
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }
}
