/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.service;

import com.melretix.java.apiclient.model.Site;
import com.melretix.java.apiclient.model.SiteBilling;
import com.melretix.java.apiclient.server.Requests;

import rx.Observable;

public class RxSiteService {

    private final Requests requests;

    public RxSiteService(Requests requests) {
        this.requests = requests;
    }

    public Observable<Site> getSiteObservable() {
        return requests.call(site -> site.getSite());
    }

    public Observable<SiteBilling> getSiteBillingObservable() {
        return requests.call(site -> site.getSiteBilling());
    }
}
