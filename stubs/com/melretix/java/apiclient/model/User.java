/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * An agent of the site.
 */
public class User implements Serializable {

    private long id;
    private String name;
    private String publicName;
    private String email;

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

    public String getPublicName() {
        return publicName;
    }

    public void setPublicName(String publicName) {
        this.publicName = publicName;
    }

    public String getEmail() {
        return email;
    }

    public Link getSelfLink() {
        return new Link("/api/v2/users/" + id, "user");
    }

    /**
     * The same agent when the ids are, as the app finds a agent again among loaded ones.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof User && ((User) other).getId() == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
