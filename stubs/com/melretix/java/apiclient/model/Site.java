/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

public class Site implements Serializable {

    private long id;
    private String subdomain;

    public long getId() {
        return id;
    }

    public String getSubdomain() {
        return subdomain;
    }
}
