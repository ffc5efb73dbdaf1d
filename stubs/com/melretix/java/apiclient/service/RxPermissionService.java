/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.service;

import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Permission;
import com.melretix.java.apiclient.server.Requests;

import rx.Observable;

public class RxPermissionService {

    private final Requests requests;

    public RxPermissionService(Requests requests) {
        this.requests = requests;
    }

    /**
     * The permissions of the signed-in user.
     */
    public Observable<ApiResponse<Permission>> getPermissionsForUserObservable() {
        return requests.call(site -> site.permissionsOfCurrentUser());
    }
}
