/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * A device of a user that gets push notifications, by its registration token.
 */
public class MobileDevice implements Serializable {

    private int id;
    private String deviceToken;

    public MobileDevice(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
