/*
 * Fetches the settings list for one device of one user as a single list emission. The user service
 * call yields a response wrapper whose entries are unwrapped into a List, and then the scheduler
 * transformer and the error transformer are applied, in that order. The nested parameters carry
 * both ids and report themselves invalid when either is zero. getEntityListObservable reads the
 * ids directly and does not check that validity itself.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Setting;
import com.melretix.java.apiclient.service.RxUserService;

import java.util.List;

import rx.Observable;

public class GetMobileDeviceSettings implements IGetEntityList<Setting, GetMobileDeviceSettings.ExecutionParameters> {
    private RxUserService userService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public GetMobileDeviceSettings(RxUserService userService, SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
        this.userService = userService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    /**
     * This class keeps no subscription, so there is nothing to release here. Whoever subscribes to
     * the returned Observable holds that subscription.
     */
    @Override
    public void unsubscribe() {

    }

    @Override
    public Observable<List<Setting>> getEntityListObservable(ExecutionParameters executionParameters) {
        // flatMap over Observable.just turns each response into exactly one emitted List of its
        // entries. The scheduler transformer comes before the error transformer, so error handling
        // wraps the already-threaded stream.
        return userService.getMobileDevicesSettingsObservable(
                executionParameters.userId,
                executionParameters.deviceId)
                .flatMap(entityListResponse -> Observable.just(entityListResponse.getEntriesAsList()))
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    public static class ExecutionParameters implements IExecutionParameters {

        long userId;
        long deviceId;

        public ExecutionParameters(long userId, long deviceId) {
            this.userId = userId;
            this.deviceId = deviceId;
        }

        @Override
        public boolean parametersValid() {
            // A zero in either id fails validation; for example, userId 7 with deviceId 0 returns
            // false. Negative ids pass.
            if (userId == 0L || deviceId == 0L) {
                return false;
            }
            return true;
        }
    }
}
