/*
 * Loads every group through the cached-list base class. It requests pages 1, 2, 3 onward with 1000
 * groups per request and composes the all-entity transformer onto that stream. The base class
 * takes its scheduler and error transformers from that same transformer, so none are injected
 * separately.
 */
package com.melretix.android.domain.usecase.impl;

import com.melretix.android.domain.rx.transformer.GetAllEntityTransformer;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.service.RxGroupService;

import java.util.List;

import rx.Observable;

public class GetGroups extends BaseCachedListUseCase<Group, EmptyExecutionParameters> {

    private RxGroupService groupService;
    private GetAllEntityTransformer<Group> getAllEntityTransformer;

    public GetGroups(RxGroupService groupService,
                     GetAllEntityTransformer<Group> getAllEntityTransformer) {

        // getAllEntityTransformer is dereferenced before any field is set, so passing null fails
        // right here with a NullPointerException.
        super(Group.class, getAllEntityTransformer.getSchedulerTransformer(),
                getAllEntityTransformer.getErrorTransformer());

        this.groupService = groupService;
        this.getAllEntityTransformer = getAllEntityTransformer;
    }

    @Override
    protected Observable<List<Group>> getNetworkObservable(EmptyExecutionParameters executionParameters) {
        // concatMap issues the page requests one at a time and in order. The page size of 1000 is
        // fixed, and no constructor can change it.
        return Observable.range(1, Integer.MAX_VALUE)
                .concatMap(page -> groupService.getGroupsObservable(1000, page))
                .compose(getAllEntityTransformer.apply());
    }
}
