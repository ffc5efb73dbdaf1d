/*
 * Gathers all mobile devices of a user by walking a paged endpoint. An unbounded range of page
 * numbers starting at 1 is fed through concatMap, so each page request is made only after the
 * previous one completes, in page order. Scheduler and error transformers are applied to that
 * stream of page responses. GetAllEntityTransformer is applied last and turns the page stream into
 * the emitted List.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.MobileDevice;
import com.melretix.java.apiclient.service.RxUserService;

import java.util.List;

import rx.Observable;

public class GetMobileDevices implements IGetEntityList<MobileDevice, GetMobileDevices.ExecutionParameters> {
    /**
     * This page size is sent with every request. For example, 120 devices would arrive as pages 1,
     * 2 and 3 holding 50, 50 and 20 entries.
     */
    private static final int MAX_PER_PAGE = 50;

    private RxUserService userService;
    private final SchedulerTransformer schedulerTransformer;
    private final ErrorTransformer errorTransformer;
    private GetAllEntityTransformer<MobileDevice> getAllEntityTransformer;

    public GetMobileDevices(RxUserService userService, SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer, GetAllEntityTransformer<MobileDevice> getAllEntityTransformer) {
        this.userService = userService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
        this.getAllEntityTransformer = getAllEntityTransformer;
    }

    @Override
    public Observable<List<MobileDevice>> getEntityListObservable(ExecutionParameters executionParameters) {
        // The range stops at Integer.MAX_VALUE, so the page number cannot overflow. How many pages
        // are actually requested depends on getAllEntityTransformer consuming the stream.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(page -> userService.getMobileDevicesForUserObservable(executionParameters.userId, MAX_PER_PAGE, page))
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply())
                .compose(getAllEntityTransformer.apply());
    }

    /**
     * No subscription is kept here, so there is nothing to release.
     */
    @Override
    public void unsubscribe() {

    }

    public static class ExecutionParameters implements IExecutionParameters {
        long userId;

        public ExecutionParameters(long userId) {
            this.userId = userId;
        }

        @Override
        public boolean parametersValid() {
            // Only a userId of exactly zero is rejected.
            if (userId == 0L) {
                return false;
            }
            return true;
        }
    }
}
