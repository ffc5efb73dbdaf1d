/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

public class Macro implements Serializable {

    private long id;
    private String name;
    private int position;
    private boolean enabled;
    private String[] folders = new String[0];

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String[] getFolders() {
        return folders;
    }

    public Link getSelfLink() {
        return new Link(getSelfLinkUrl(), "macro");
    }

    public String getSelfLinkUrl() {
        return "/api/v2/macros/" + id;
    }
}
