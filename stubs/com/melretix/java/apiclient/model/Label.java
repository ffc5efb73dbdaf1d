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
}
