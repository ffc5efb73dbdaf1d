/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient;

import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;

/**
 * What a client is built from: the site, the app's consumer key and secret, the user's token and
 * secret, and the HTTP settings.
 */
public class DeskClientBuilder {

    final String siteName;
    final String consumerKey;
    final String consumerSecret;
    final String token;
    final String tokenSecret;
    String userAgent;
    Cache responseCache;
    List<Interceptor> networkInterceptors;
    List<Interceptor> applicationInterceptors;

    public DeskClientBuilder(String siteName, String consumerKey, String consumerSecret, String token, String tokenSecret) {
        this.siteName = siteName;
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
        this.token = token;
        this.tokenSecret = tokenSecret;
    }

    public DeskClientBuilder userAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public DeskClientBuilder responseCache(Cache responseCache) {
        this.responseCache = responseCache;
        return this;
    }

    public DeskClientBuilder networkInterceptors(List<Interceptor> networkInterceptors) {
        this.networkInterceptors = networkInterceptors;
        return this;
    }

    public DeskClientBuilder applicationInterceptors(List<Interceptor> applicationInterceptors) {
        this.applicationInterceptors = applicationInterceptors;
        return this;
    }
}
