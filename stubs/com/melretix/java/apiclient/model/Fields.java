/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The fields a read should return; those not named are left out (null) of each entry.
 */
public class Fields implements Serializable {

    private final Set<String> names;

    private Fields(Set<String> names) {
        this.names = names;
    }

    public static Fields include(String... names) {
        return new Fields(Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(names))));
    }

    public boolean includes(String name) {
        return names.contains(name);
    }
}
