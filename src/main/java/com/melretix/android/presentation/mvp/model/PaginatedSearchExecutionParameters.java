/*
 * Carries a page number and a search query for one paged search request, and parametersValid tells
 * whether the pair is usable.
 */
package com.melretix.android.presentation.mvp.model;

import android.text.TextUtils;

public class PaginatedSearchExecutionParameters implements IPaginatedSearchExecutionParameters {

    private int page;
    private String query;

    public PaginatedSearchExecutionParameters(int page, String query) {
        this.page = page;
        this.query = query;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public boolean parametersValid() {
        // A null or "" query fails, but " " passes, and the page must be at least 1.
        return !TextUtils.isEmpty(query) && page > 0;
    }
}
