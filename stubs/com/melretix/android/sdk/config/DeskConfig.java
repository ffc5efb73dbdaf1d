/*
 * Stands in for the maker's help SDK (com.melretix.android.sdk), which may not be fetched. Help
 * topics and articles come from the help site on the API client stand-in's in-memory server
 * (com.melretix.java.apiclient.server.DeskStore); contact us opens a case there.
 */
package com.melretix.android.sdk.config;

import android.content.Context;

/**
 * Which site's help is shown: the app's string resource named help_site holds the site's name
 * (its subdomain). Without it no help site is set.
 */
public class DeskConfig {

    static final String RESOURCE_HELP_SITE = "help_site";

    private final String siteName;

    public DeskConfig(Context context) {
        int id = context.getResources().getIdentifier(RESOURCE_HELP_SITE, "string", context.getPackageName());
        String name = id == 0 ? null : context.getString(id);
        this.siteName = name == null || name.isEmpty() ? null : name;
    }

    /**
     * The help site's name, or null.
     */
    public String getSiteName() {
        return siteName;
    }
}
