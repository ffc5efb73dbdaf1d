/*
 * Stands in for the maker's help SDK (com.melretix.android.sdk), which may not be fetched. Help
 * topics and articles come from the help site on the API client stand-in's in-memory server
 * (com.melretix.java.apiclient.server.DeskStore); contact us opens a case there.
 */
package com.melretix.android.sdk.config;

import android.content.Context;

/**
 * Settings of the contact us form: a message sent without a subject gets the app's name as its
 * subject.
 */
public class ContactUsConfig {

    private final String defaultSubject;

    public ContactUsConfig(Context context) {
        this.defaultSubject = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getDefaultSubject() {
        return defaultSubject;
    }
}
