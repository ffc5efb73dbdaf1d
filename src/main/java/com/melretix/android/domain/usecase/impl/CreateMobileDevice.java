/*
 * Registers a mobile device with the user service by wrapping a registration id in a new
 * MobileDevice. It returns the created device through the scheduler transformer and then the error
 * transformer.
 */
package com.melretix.android.domain.usecase.impl;

import android.text.TextUtils;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.MobileDevice;
import com.melretix.java.apiclient.service.RxUserService;

import rx.Observable;

public class CreateMobileDevice implements ICreateEntity<MobileDevice, CreateMobileDevice.ExecutionParameters> {
    private RxUserService userService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public CreateMobileDevice(RxUserService userService,
                              SchedulerTransformer schedulerTransformer,
                              ErrorTransformer errorTransformer) {
        this.userService = userService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<MobileDevice> getCreateEntityObservable(ExecutionParameters executionParameters) {
        // The MobileDevice is built here from the id alone, so the parameters carry only the
        // string; parametersValid is not checked before sending.
        return userService.createMobileDeviceObservable(
                new MobileDevice(executionParameters.gcmRegistrationId))
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    /**
     * Holds the registration id string exactly as given, read directly by the use case.
     */
    public static class ExecutionParameters implements IExecutionParameters {
        String gcmRegistrationId;

        public ExecutionParameters(String gcmRegistrationId) {
            this.gcmRegistrationId = gcmRegistrationId;
        }

        @Override
        public boolean parametersValid() {
            // TextUtils.isEmpty rejects both null and a zero-length id; any other string, even one
            // made only of spaces, counts as valid.
            return !TextUtils.isEmpty(gcmRegistrationId);
        }
    }

}
