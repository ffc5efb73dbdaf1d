/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.service;

import com.melretix.java.apiclient.model.ApiResponse;
import com.melretix.java.apiclient.model.TwitterAccount;
import com.melretix.java.apiclient.server.Requests;

import rx.Observable;

public class RxTwitterAccountService {

    private final Requests requests;

    public RxTwitterAccountService(Requests requests) {
        this.requests = requests;
    }

    /**
     * The site's Twitter accounts, each telling whether it can direct message the given handle.
     */
    public Observable<ApiResponse<TwitterAccount>> getAccounts(String handle) {
        return requests.call(site -> site.twitterAccounts(handle));
    }
}
