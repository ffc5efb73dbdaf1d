/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The related objects a read should embed, by their link names ("customer", "twitter_user"...).
 */
public class Embed implements Serializable {

    private final Set<String> fields;

    private Embed(Set<String> fields) {
        this.fields = fields;
    }

    public static Embed fields(String... fields) {
        return new Embed(Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(fields))));
    }

    public boolean has(String field) {
        return fields.contains(field);
    }
}
