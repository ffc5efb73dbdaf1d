/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.basic.DefaultOAuthConsumer;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;

/**
 * A client of one site, signed in with the user's OAuth token.
 */
public class DeskClient {

    private final OAuthConsumer consumer;

    protected DeskClient(DeskClientBuilder builder) {
        this.consumer = new DefaultOAuthConsumer(builder.consumerKey, builder.consumerSecret);
        this.consumer.setTokenWithSecret(builder.token, builder.tokenSecret);
    }

    /**
     * The url with the OAuth parameters of this client's token added to its query, signed.
     */
    public String signUrl(String url)
            throws OAuthMessageSignerException, OAuthExpectationFailedException, OAuthCommunicationException {
        synchronized (consumer) {
            return consumer.sign(url);
        }
    }
}
