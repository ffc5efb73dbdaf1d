/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

public class Group implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Link getSelfLink() {
        return new Link("/api/v2/groups/" + id, "group");
    }

    /**
     * The same group when the ids are, as the app finds a group again among loaded ones.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Group && ((Group) other).getId() == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
