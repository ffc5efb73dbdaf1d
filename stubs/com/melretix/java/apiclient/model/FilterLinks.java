/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * A filter's links: its cases, with their count.
 */
public class FilterLinks implements Serializable {

    private Link cases;

    public Link getCases() {
        return cases;
    }

    public void setCases(Link cases) {
        this.cases = cases;
    }
}
