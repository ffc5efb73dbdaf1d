/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.service;

import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.server.Requests;

import rx.Observable;

public class RxMacroService {

    private final Requests requests;

    public RxMacroService(Requests requests) {
        this.requests = requests;
    }

    public Observable<ApiResponse<Macro>> getMacrosByUserObservable(long userId, int perPage, Integer page) {
        return requests.call(site -> site.macrosOfUser(userId, perPage, page));
    }
}
