/*
 * Stands in for the maker's help SDK (com.melretix.android.sdk), which may not be fetched. Help
 * topics and articles come from the help site on the API client stand-in's in-memory server
 * (com.melretix.java.apiclient.server.DeskStore); contact us opens a case there.
 */
package com.melretix.android.sdk;

import android.content.Context;

import com.melretix.android.sdk.config.ContactUsConfig;
import com.melretix.android.sdk.config.DeskConfig;
import com.melretix.android.sdk.identity.UserIdentity;

/**
 * The SDK's settings for the app: the help site, the contact us form and the user's identity.
 */
public final class Desk {

    private static Desk instance;

    private volatile DeskConfig config;
    private volatile ContactUsConfig contactUsConfig;
    private volatile UserIdentity identity;

    private Desk() {
    }

    public static synchronized Desk with(Context context) {
        if (instance == null) {
            instance = new Desk();
        }
        return instance;
    }

    public Desk setConfig(DeskConfig config) {
        this.config = config;
        return this;
    }

    public Desk setContactUsConfig(ContactUsConfig contactUsConfig) {
        this.contactUsConfig = contactUsConfig;
        return this;
    }

    public Desk setIdentity(UserIdentity identity) {
        this.identity = identity;
        return this;
    }

    public DeskConfig getConfig() {
        return config;
    }

    public ContactUsConfig getContactUsConfig() {
        return contactUsConfig;
    }

    public UserIdentity getIdentity() {
        return identity;
    }

    /**
     * The name of the help site, or null when none is set.
     */
    public String getSiteName() {
        return config == null ? null : config.getSiteName();
    }
}
