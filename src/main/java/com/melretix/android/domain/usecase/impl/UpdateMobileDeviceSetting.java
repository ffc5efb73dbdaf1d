/*
 * Pushes a SettingUpdate for one setting on one user's mobile device through the user service and
 * returns the updated Setting as an observable. The user, device and setting IDs travel together
 * in ExecutionParameters and are passed to the service in that order, followed by the update. The
 * scheduler transformer is applied before the error transformer, as in the other update use cases.
 * No subscription state is kept, so unsubscribe has nothing to do.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Setting;
import com.melretix.java.apiclient.model.SettingUpdate;
import com.melretix.java.apiclient.service.RxUserService;

import rx.Observable;

/**
 * Implementation for the IUpdateEntity interface, which takes in an existing Setting
 * and updates the value of that setting.
 * For further info, see {@link IUpdateEntity}.
 */
public class UpdateMobileDeviceSetting implements IUpdateEntity<Setting, UpdateMobileDeviceSetting.ExecutionParameters> {

    private RxUserService userService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public UpdateMobileDeviceSetting(RxUserService userService,
                          SchedulerTransformer schedulerTransformer,
                          ErrorTransformer errorTransformer) {
        this.userService = userService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Setting> getUpdateEntityObservable(ExecutionParameters executionParameters) {
        // Argument order matters: userId, deviceId, settingId, then the update body. Swapping the
        // IDs would still compile because all three are long.
        return userService.updateMobileDeviceSettingObservable(executionParameters.userId,
                                                               executionParameters.deviceId,
                                                               executionParameters.settingId,
                                                               executionParameters.update)
                                                               .compose(schedulerTransformer.apply())
                                                               .compose(errorTransformer.apply());
    }

    @Override
    public void unsubscribe() {
        //no-op
    }


    public static class ExecutionParameters implements IExecutionParameters {
        /**
         * All four fields are set only by the single constructor and read directly by the
         * enclosing use case.
         */
        long userId;
        long deviceId;
        long settingId;
        SettingUpdate update;

        /**
         * Constructor that takes in the IDs of the user, device and setting to be updated
         * and the setting update to be pushed to the API.
         */
        public ExecutionParameters(long userId, long deviceId, long settingId, SettingUpdate update) {
            this.userId = userId;
            this.deviceId = deviceId;
            this.settingId = settingId;
            this.update = update;
        }

        @Override
        public boolean parametersValid() {
            // A zero user or device ID, or a missing update, makes the parameters invalid; zero
            // stands for an unset ID.
            return (userId != 0 && deviceId != 0 && update != null);
        }
    }
}
