/*
 * Fetches all users page by page from the user service. In each resulting list, the entry that
 * matches the current user has its name and public name replaced with UserHelper's current-user
 * name. The result is supplied as the network observable of the cached-list base class, which also
 * receives the scheduler and error transformers.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.util.UserHelper;
import com.melretix.java.apiclient.model.User;
import com.melretix.java.apiclient.service.RxUserService;

import java.util.List;

import rx.Observable;

public class GetUsers extends BaseCachedListUseCase<User, EmptyExecutionParameters> {

    private RxUserService userService;
    private final GetAllEntityTransformer<User> getAllEntityTransformer;
    private IGetEntity<User, EmptyExecutionParameters> getCurrentUser;
    /**
     * Page size sent with every request, fixed at 100 by the constructor; GetUsersOfGroup uses 50.
     */
    private int perPage;

    public GetUsers(RxUserService userService,
            GetAllEntityTransformer<User> getAllEntityTransformer,
            SchedulerTransformer schedulerTransformer,
            ErrorTransformer errorTransformer,
            IGetEntity<User, EmptyExecutionParameters> getCurrentUser) {
        super(User.class, schedulerTransformer, errorTransformer);

        this.userService = userService;
        this.getAllEntityTransformer = getAllEntityTransformer;
        this.getCurrentUser = getCurrentUser;

        perPage = 100;
    }

    @Override
    protected Observable<List<User>> getNetworkObservable(EmptyExecutionParameters param) {
        // The range only supplies page numbers 1, 2, 3 and so on. concatMap subscribes to one page
        // request at a time, so page 2 is requested only after page 1's observable completes, and
        // responses stay in page order. The getAll transformer turns those responses into the user
        // collections handled below.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(page -> userService.getUsersObservable(perPage, page))
                .compose(getAllEntityTransformer.apply())
                .flatMap(users -> getCurrentUser.getEntityObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
                        .flatMap(currentUser -> Observable.from(users)
                                .map(user -> {
                                    // The current user is fetched again for each collection the
                                    // transformer emits. The user object is changed in place, and
                                    // toList rebuilds the collection in its original order.
                                    if (user.getId() == currentUser.getId()) {
                                        String currentUserName = UserHelper.getCurrentUserName(user);
                                        user.setName(currentUserName);
                                        user.setPublicName(currentUserName);
                                    }
                                    return user;
                                })
                        ).toList()
                );
    }
}
