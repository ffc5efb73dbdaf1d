/*
 * Carries a page number and a Filter for one paged filter request, and parametersValid tells a
 * caller whether the pair is usable.
 */
package com.melretix.android.presentation.mvp.model;

import com.melretix.java.apiclient.model.Filter;

public class PaginatedFilterExecutionParameters implements IPaginatedFilterExecutionParameters {

    private int page;
    private Filter filter;

    public PaginatedFilterExecutionParameters(int page, Filter filter) {
        this.page = page;
        this.filter = filter;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public boolean parametersValid() {
        // Pages count from 1, so page 0 or a null filter makes this false.
        return filter != null && page > 0;
    }
}
