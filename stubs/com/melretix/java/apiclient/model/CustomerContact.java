/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * An email, phone number or address of a customer, with its kind ("work", "home", ...).
 */
public class CustomerContact implements Serializable {

    private String type;
    private String value;

    public CustomerContact(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
