/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.service;

import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.model.User;
import com.melretix.java.apiclient.server.Requests;

import rx.Observable;

public class RxGroupService {

    private final Requests requests;

    public RxGroupService(Requests requests) {
        this.requests = requests;
    }

    public Observable<ApiResponse<Group>> getGroupsObservable(int perPage, Integer page) {
        return requests.call(site -> site.groups(perPage, page));
    }

    public Observable<Group> getGroupObservable(long groupId) {
        return requests.call(site -> site.getGroup(groupId));
    }

    public Observable<ApiResponse<User>> getUsersForGroupObservable(long groupId, int perPage, Integer page) {
        return requests.call(site -> site.groupUsers(groupId, perPage, page));
    }
}
