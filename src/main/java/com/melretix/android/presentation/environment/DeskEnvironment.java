/*
 * Bundles three string values read from the app's resources into an immutable object that callers
 * read through getters.
 */
package com.melretix.android.presentation.environment;

import android.content.Context;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;

/**
 * The app's credentials for a site: the OAuth consumer key and secret and the GCM sender id.
 * They are settings of the app (string resources oauth_consumer_key, oauth_consumer_secret and
 * gcm_sender_id); every site uses the same ones.
 */
public class DeskEnvironment {

    private final String consumerKey;
    private final String consumerSecret;
    private final String gcmSenderId;

    private DeskEnvironment(String consumerKey, String consumerSecret, String gcmSenderId) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
        this.gcmSenderId = gcmSenderId;
    }

    /**
     * Reads the resources through the context that DeskApplication.get returns, and returns a new
     * instance on every call rather than a cached one.
     */
    public static DeskEnvironment getBySite(String siteName) {
        Context context = DeskApplication.get();
        return new DeskEnvironment(context.getString(R.string.oauth_consumer_key),
                context.getString(R.string.oauth_consumer_secret),
                context.getString(R.string.gcm_sender_id));
    }

    public String getConsumerKey() {
        return consumerKey;
    }

    public String getConsumerSecret() {
        return consumerSecret;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }
}
