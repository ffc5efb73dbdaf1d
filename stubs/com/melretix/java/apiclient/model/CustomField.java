/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * A custom field of the site: its name (the key in an entity's custom fields), label, what kind of
 * entity it belongs to ("case", "customer" or "company") and its data type.
 */
public class CustomField implements Serializable {

    private String name;
    private String label;
    private String type;
    private CustomFieldData data;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public boolean typeIsCustomer() {
        return "customer".equals(type);
    }

    public boolean typeIsCompany() {
        return "company".equals(type);
    }

    public CustomFieldData getData() {
        return data;
    }
}
