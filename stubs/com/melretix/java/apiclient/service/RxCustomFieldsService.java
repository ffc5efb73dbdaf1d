/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.service;

import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.server.Requests;

import rx.Observable;

public class RxCustomFieldsService {

    private final Requests requests;

    public RxCustomFieldsService(Requests requests) {
        this.requests = requests;
    }

    public Observable<ApiResponse<CustomField>> getCustomFieldsObservable(int perPage, Integer page) {
        return requests.call(site -> site.customFields(perPage, page));
    }
}
