/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class Company implements Serializable {

    private long id;
    private String name;
    private String[] domains;
    private HashMap<String, String> customFields;
    private Date createdAt;
    private Date updatedAt;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String[] getDomains() {
        return domains;
    }

    public HashMap<String, String> getCustomFields() {
        return customFields;
    }
}
