/*
 * Fetches a single user by id through the user service, applying the scheduler transformer and
 * then the error transformer. The nested parameters carry that id and report themselves invalid
 * when it is zero. getEntityObservable reads the id directly without checking validity.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.User;
import com.melretix.java.apiclient.service.RxUserService;

import rx.Observable;

public class GetUser implements IGetEntity<User, GetUser.ExecutionParameters> {
    private RxUserService userService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public GetUser(RxUserService userService, SchedulerTransformer schedulerTransformer, ErrorTransformer errorTransformer) {
        this.userService = userService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    /**
     * This class holds no subscription, so this is a no-op.
     */
    @Override
    public void unsubscribe() {

    }

    @Override
    public Observable<User> getEntityObservable(ExecutionParameters executionParameters) {
        // executionParameters is dereferenced at once, so a null argument throws a
        // NullPointerException here, before any request is built.
        return userService.getUserObservable(executionParameters.userId)
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    public static class ExecutionParameters implements IExecutionParameters {
        long userId;

        public ExecutionParameters(long userId) {
            this.userId = userId;
        }

        @Override
        public boolean parametersValid() {
            // Only an id of exactly zero fails; negative ids pass.
            if (userId == 0L) {
                return false;
            }
            return true;
        }
    }
}
