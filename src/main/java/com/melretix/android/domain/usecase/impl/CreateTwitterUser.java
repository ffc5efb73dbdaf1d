/*
 * Creates a Twitter user through RxTwitterUserService and returns the result as an observable. The
 * TwitterUser from ExecutionParameters is handed to the service as given. The reply goes through
 * the scheduler transformer and then the error transformer, in the same order the other use cases
 * here use.
 */
package com.melretix.android.domain.usecase.impl;

import android.support.annotation.NonNull;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.TwitterUser;
import com.melretix.java.apiclient.service.RxTwitterUserService;

import rx.Observable;

public class CreateTwitterUser implements ICreateEntity<TwitterUser, CreateTwitterUser.ExecutionParameters> {

    private RxTwitterUserService twitterUserService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public CreateTwitterUser(@NonNull final RxTwitterUserService twitterUserService,
                             @NonNull final SchedulerTransformer schedulerTransformer,
                             @NonNull final ErrorTransformer errorTransformer) {
        this.twitterUserService = twitterUserService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<TwitterUser> getCreateEntityObservable(@NonNull final ExecutionParameters executionParameters) {
        return twitterUserService.createTwitterUserObservable(executionParameters.twitterUser)
                .compose(schedulerTransformer.<TwitterUser>apply())
                .compose(errorTransformer.<TwitterUser>apply());
    }

    public static class ExecutionParameters implements IExecutionParameters {

        TwitterUser twitterUser;

        public ExecutionParameters(@NonNull final TwitterUser twitterUser) {
            this.twitterUser = twitterUser;
        }

        @Override
        public boolean parametersValid() {
            // Only the presence of the object is required; its contents are not inspected.
            return twitterUser != null;
        }
    }
}
