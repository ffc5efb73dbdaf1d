/*
 * Deletes a mobile device record through RxUserService by its integer id. The returned
 * Observable<Void> carries no value, so callers learn the outcome from completion or error. Before
 * that, the chain passes through the scheduler transformer and then the error transformer.
 */
package com.melretix.android.domain.usecase.impl;

import android.support.annotation.NonNull;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IDeleteEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.service.RxUserService;

import rx.Observable;

public class DeleteMobileDevice implements IDeleteEntity<DeleteMobileDevice.ExecutionParameters> {

    private RxUserService userService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public DeleteMobileDevice(@NonNull final RxUserService userService,
                              @NonNull final SchedulerTransformer schedulerTransformer,
                              @NonNull final ErrorTransformer errorTransformer) {
        this.userService = userService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Void> getDeleteEntityObservable(@NonNull final ExecutionParameters executionParameters) {
        // The explicit <Void> type arguments keep both composed steps typed to the service's
        // Observable<Void>.
        return userService.deleteMobileDeviceObservable(executionParameters.mobileDeviceId)
                .compose(schedulerTransformer.<Void>apply())
                .compose(errorTransformer.<Void>apply());
    }

    public static class ExecutionParameters implements IExecutionParameters {
        int mobileDeviceId;

        public ExecutionParameters(final int mobileDeviceId) {
            this.mobileDeviceId = mobileDeviceId;
        }

        @Override
        public boolean parametersValid() {
            // No check is made, so every id, including 0 and negatives, is passed straight to the
            // service; callers must supply a real device id.
            return true;
        }
    }
}
