/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * The data type of a custom field and, for a list, its choices.
 */
public class CustomFieldData implements Serializable {

    private CustomFieldDataType type;
    private String[] choices;

    public CustomFieldDataType getType() {
        return type;
    }

    public String[] getChoices() {
        return choices;
    }
}
