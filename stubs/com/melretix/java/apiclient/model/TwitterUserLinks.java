/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * A Twitter user's links: the customer it belongs to.
 */
public class TwitterUserLinks implements Serializable {

    private Link customer;

    public Link getCustomer() {
        return customer;
    }

    public void setCustomer(Link customer) {
        this.customer = customer;
    }
}
