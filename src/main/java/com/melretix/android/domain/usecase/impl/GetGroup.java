/*
 * Fetches a single group by id from the group service, with the scheduler transformer and then the
 * error transformer composed onto the Observable. Unlike the customer and draft lookups there is
 * no embed: the parameters hold just the group id and are valid when it is nonzero.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.ErrorTransformer;
import com.melretix.android.domain.rx.transformer.SchedulerTransformer;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.presentation.mvp.model.IExecutionParameters;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.service.RxGroupService;

import rx.Observable;

public class GetGroup implements IGetEntity<Group, GetGroup.ExecutionParameters> {

    private RxGroupService groupService;
    private SchedulerTransformer schedulerTransformer;
    private ErrorTransformer errorTransformer;

    public GetGroup(RxGroupService groupService,
                       SchedulerTransformer schedulerTransformer,
                       ErrorTransformer errorTransformer) {

        this.groupService = groupService;
        this.schedulerTransformer = schedulerTransformer;
        this.errorTransformer = errorTransformer;
    }

    @Override
    public Observable<Group> getEntityObservable(ExecutionParameters executionParameters) {
        return groupService.getGroupObservable(executionParameters.groupId)
                .compose(schedulerTransformer.apply())
                .compose(errorTransformer.apply());
    }

    /**
     * The caller owns the subscription to the returned Observable, so this use case has nothing to
     * release.
     */
    @Override
    public void unsubscribe() {

    }

    public static class ExecutionParameters implements IExecutionParameters {

        long groupId;

        public ExecutionParameters(long groupId) {
            this.groupId = groupId;
        }

        @Override
        public boolean parametersValid() {
            // Zero is the only id rejected; negative ids pass.
            return groupId != 0;
        }
    }
}
