/*
 * Wraps the user service's current-user logout call in the shared scheduler and error
 * transformers; Logout uses it as its server-side step.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.ILogout;
import com.melretix.java.apiclient.service.RxUserService;

import rx.Observable;

public class LogoutCurrentUser implements ILogout {

    private RxUserService userService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public LogoutCurrentUser(RxUserService userService,
            SchedulerTransformer schedulerTransformer,
            ErrorTransformer errorTransformer) {
        this.userService = userService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Void> getLogoutObservable() {
        // Each call builds a new observable from the service, with the error transformer wrapping
        // the already scheduled stream.
        return userService.logoutCurrentUserObservable()
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }
}
