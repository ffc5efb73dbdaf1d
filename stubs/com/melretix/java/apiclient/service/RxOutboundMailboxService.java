/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.service;

import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.OutboundMailbox;
import com.melretix.java.apiclient.server.Requests;

import rx.Observable;

public class RxOutboundMailboxService {

    private final Requests requests;

    public RxOutboundMailboxService(Requests requests) {
        this.requests = requests;
    }

    public Observable<ApiResponse<OutboundMailbox>> getOutboundMailboxesObservable(int perPage, Integer page) {
        return requests.call(site -> site.outboundMailboxes(perPage, page));
    }
}
