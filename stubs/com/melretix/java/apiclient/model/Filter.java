/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * A case filter (a list of cases by a rule), with the count of its cases in its cases link.
 */
public class Filter implements Serializable {

    private long id;
    private String name;
    private int position;
    private boolean active;
    private FilterLinks links = new FilterLinks();

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public boolean getActive() {
        return active;
    }

    public FilterLinks getLinks() {
        return links;
    }

    public void setLinks(FilterLinks links) {
        this.links = links;
    }

    public int getCaseCount() {
        return links == null || links.getCases() == null ? 0 : links.getCases().getCount();
    }
}
