/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * The body of a setting change: its new value.
 */
public class SettingUpdate implements Serializable {

    private boolean value;

    public SettingUpdate(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
