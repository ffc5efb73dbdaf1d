/*
 * Returns the signed-in user, read from a field after the first successful load and from
 * RxUserService before that. Every emitted user is also registered by email through
 * Desk.with(context).setIdentity. The result then goes through the scheduler transformer and the
 * error transformer. The cached user is kept only in this instance.
 */
package com.melretix.android.domain.usecase.impl;

import android.content.Context;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.sdk.Desk;
import com.melretix.android.sdk.identity.UserIdentity;
import com.melretix.java.apiclient.model.User;
import com.melretix.java.apiclient.service.RxUserService;

import rx.Observable;
import rx.functions.Action1;

public class GetCurrentUser implements IGetEntity<User, EmptyExecutionParameters> {

    private Context context;
    private RxUserService userService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    /**
     * Null until a network response arrives; it is written inside the network chain and read when
     * getEntityObservable is called.
     */
    private User currentUser;

    public GetCurrentUser(final Context context,
                          final RxUserService userService,
                          final SchedulerTransformer schedulerTransformer,
                          final ErrorTransformer errorTransformer) {
        this.context = context;
        this.userService = userService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<User> getEntityObservable(final EmptyExecutionParameters executionParameters) {
        // just captures currentUser at this moment, not at subscription time, so an observable
        // built before the first load completes still goes to the network.
        Observable<User> memCache = Observable.just(currentUser);
        // concat only subscribes to this source after memCache completes, and only if its value
        // was null and filtered out. first then takes the first non-null user and ends, emitting
        // an error if none arrives. The user is stored before it is emitted, so later calls find
        // the cache filled.
        Observable<User> network =  userService.getCurrentUserObservable()
                .flatMap(user -> {
                    currentUser = user;
                    return Observable.just(currentUser);
                });
        // use the cached user when present, otherwise fetch it from the network
        return Observable.concat(memCache, network)
            .first(user -> user != null)
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(final User user) {
                        // Runs on cache hits as well, so the identity is set again on every call.
                        Desk.with(context).setIdentity(
                                new UserIdentity.Builder(user.getEmail())
                                        .create());
                    }
                })
                .compose(schedulerTransformer.<User>apply())
                .compose(errorTransformer.<User>apply());
    }

    @Override
    public void unsubscribe() {

    }
}
