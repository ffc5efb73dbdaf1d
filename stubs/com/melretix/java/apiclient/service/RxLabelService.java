/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.service;

import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.server.Requests;

import rx.Observable;

public class RxLabelService {

    private final Requests requests;

    public RxLabelService(Requests requests) {
        this.requests = requests;
    }

    public Observable<ApiResponse<Label>> getLabelsObservable(int perPage, Integer page) {
        return requests.call(site -> site.labels(perPage, page));
    }
}
