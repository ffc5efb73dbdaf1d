/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Label implements Serializable {

    private long id;
    private String name;
    private boolean enabled;
    private List<LabelType> types = new ArrayList<>();
    private LabelColor color;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public List<LabelType> getTypes() {
        return types;
    }

    public LabelColor getColor() {
        return color;
    }

    /**
     * The same label when the ids are, as the app finds a label again among loaded ones.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Label && ((Label) other).getId() == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
