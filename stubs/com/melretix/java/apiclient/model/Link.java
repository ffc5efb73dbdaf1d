/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * A link to another resource: its url (the last path part is the resource's id) and class name,
 * and for list links the count behind it. A link without url clears the relation it is sent for.
 */
public class Link implements Serializable {

    private String url;
    private String className;
    private Integer count;
    private Integer userMessagesCount;

    public Link() {
    }

    public Link(String url, String className) {
        this.url = url;
        this.className = className;
    }

    public String getUrl() {
        return url;
    }

    public String getClassName() {
        return className;
    }

    public int getCount() {
        return count == null ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUserMessagesCount() {
        return userMessagesCount == null ? 0 : userMessagesCount;
    }

    public void setUserMessagesCount(int userMessagesCount) {
        this.userMessagesCount = userMessagesCount;
    }

    /**
     * The id at the end of the url, or 0 when there is none.
     */
    public long getLinkId() {
        if (url == null) {
            return 0;
        }
        String last = url.substring(url.lastIndexOf('/') + 1);
        try {
            return Long.parseLong(last);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
