/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

public class TwitterAccountLinks implements Serializable {

    private Link self;

    public TwitterAccountLinks(Link self) {
        this.self = self;
    }

    public Link getSelf() {
        return self;
    }
}
