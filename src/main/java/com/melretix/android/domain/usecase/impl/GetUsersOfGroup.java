/*
 * Loads every member of one group page by page from the group service, with the group id taken
 * from the nested parameters. In each collection, the entry matching the current user is renamed
 * to UserHelper's current-user name before the collection is emitted as a list. No scheduler or
 * error transformer is composed here, unlike the other use cases.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.android.presentation.util.UserHelper;
import com.melretix.java.apiclient.model.User;
import com.melretix.java.apiclient.service.RxGroupService;

import java.util.List;

import rx.Observable;

public class GetUsersOfGroup implements IGetEntityList<User, GetUsersOfGroup.ExecutionParameters> {

    private RxGroupService groupService;
    private GetAllEntityTransformer<User> getAllEntityTransformer;
    private IGetEntity<User, EmptyExecutionParameters> getCurrentUser;

    /**
     * Page size passed with each group-member request.
     */
    private static final int MAX_PER_PAGE = 50;

    public GetUsersOfGroup(RxGroupService groupService,
            GetAllEntityTransformer<User> getAllEntityTransformer,
            IGetEntity<User, EmptyExecutionParameters> getCurrentUser) {
        this.groupService = groupService;
        this.getAllEntityTransformer = getAllEntityTransformer;
        this.getCurrentUser = getCurrentUser;
    }

    @Override
    public Observable<List<User>> getEntityListObservable(GetUsersOfGroup.ExecutionParameters executionParameters) {
        // Pages are requested one after another in ascending order through concatMap, for the same
        // group id each time. The getAll transformer turns the page responses into the collections
        // consumed by the next step.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(page -> groupService.getUsersForGroupObservable(executionParameters.groupId, MAX_PER_PAGE, page))
                .compose(getAllEntityTransformer.apply())
                .flatMap(users -> getCurrentUser.getEntityObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
                        .flatMap(currentUser -> Observable.from(users)
                                .map(user -> {
                                    // Matching is by id against a freshly fetched current user.
                                    // For example, if the current user has id 7, only the member
                                    // with id 7 has both its name and public name overwritten;
                                    // every other member passes through untouched.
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

    @Override
    public void unsubscribe() {
        //nothing to do here
    }

    /**
     * Holds the target group; the use case reads groupId directly because the field is
     * package-private.
     */
    public static class ExecutionParameters implements IExecutionParameters {
        long groupId;

        public ExecutionParameters(long groupId) {
            this.groupId = groupId;
        }

        @Override
        public boolean parametersValid() {
            // A group id of 0 counts as invalid, so new ExecutionParameters(0).parametersValid()
            // returns false; any other value, negative included, passes.
            return groupId != 0;
        }
    }
}
