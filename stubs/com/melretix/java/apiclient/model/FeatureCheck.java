/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * Whether a feature is on for the site.
 */
public class FeatureCheck implements Serializable {

    private boolean enabled;

    public FeatureCheck(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
