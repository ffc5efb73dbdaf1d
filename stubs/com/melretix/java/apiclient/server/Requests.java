/* Stands in for the maker's helpdesk server, which the API client library (com.melretix.java.apiclient) talks to: an in-memory server per site. */
package com.melretix.java.apiclient.server;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * How a client's services reach the server: each request runs against the store of the client's
 * site when it is subscribed to, and a refusal comes out as an HTTP error.
 */
public final class Requests {

    private final String siteName;
    private final String token;

    public Requests(String siteName, String token) {
        this.siteName = siteName;
        this.token = token;
    }

    public <T> Observable<T> call(Func1<SiteData, T> request) {
        return Observable.defer(() -> {
            Throwable failure = DeskStore.get().failure();
            if (failure != null) {
                return Observable.error(failure);
            }
            try {
                return Observable.just(request.call(open()));
            } catch (ServerError e) {
                return Observable.<T>error(e.toHttpException());
            }
        });
    }

    /**
     * A request that answers with no content: the observable completes without items.
     */
    public Observable<Void> run(Action1<SiteData> request) {
        return Observable.defer(() -> {
            Throwable failure = DeskStore.get().failure();
            if (failure != null) {
                return Observable.error(failure);
            }
            try {
                request.call(open());
                return Observable.<Void>empty();
            } catch (ServerError e) {
                return Observable.<Void>error(e.toHttpException());
            }
        });
    }

    /**
     * Ends the session of this client's token: later requests with it are refused.
     */
    public Observable<Void> logout() {
        return run(site -> site.revoke(token));
    }

    private SiteData open() {
        SiteData site = DeskStore.get().site(siteName);
        if (site == null) {
            throw new ServerError(404, "No site named " + siteName);
        }
        if (!site.accepts(token)) {
            throw new ServerError(401, "Not signed in");
        }
        return site;
    }
}
