/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.service;

import com.melretix.java.apiclient.model.TwitterUser;
import com.melretix.java.apiclient.server.Requests;

import rx.Observable;

public class RxTwitterUserService {

    private final Requests requests;

    public RxTwitterUserService(Requests requests) {
        this.requests = requests;
    }

    public Observable<TwitterUser> createTwitterUserObservable(TwitterUser twitterUser) {
        return requests.call(site -> site.createTwitterUser(twitterUser));
    }
}
