/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: its entries, the count of entries over all pages, and the next page's
 * number (null on the last page).
 */
public class ApiResponse<T> implements Serializable {

    private int totalEntries;
    private Integer nextPage;
    private List<T> entries;

    public ApiResponse(int totalEntries, Integer nextPage, List<T> entries) {
        this.totalEntries = totalEntries;
        this.nextPage = nextPage;
        this.entries = entries;
    }

    public int getTotalEntries() {
        return totalEntries;
    }

    public boolean hasNextPage() {
        return nextPage != null;
    }

    public List<T> getEntriesAsList() {
        return entries == null ? new ArrayList<>() : entries;
    }
}
