/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

public class TwitterUser implements Serializable {

    private long id;
    private String handle;
    private TwitterUserLinks links;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public TwitterUserLinks getLinks() {
        return links;
    }

    public void setLinks(TwitterUserLinks links) {
        this.links = links;
    }
}
