/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * A customer's links: the company it belongs to.
 */
public class CustomerLinks implements Serializable {

    private Link company;

    public Link getCompany() {
        return company;
    }

    public void setCompany(Link company) {
        this.company = company;
    }
}
