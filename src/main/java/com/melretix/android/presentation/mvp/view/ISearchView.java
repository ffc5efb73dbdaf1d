/*
 * Search results contract: search starts a query, searchStarted, searchFinished or searchError
 * report each page, and the scroll observable asks for the next page.
 */
package com.melretix.android.presentation.mvp.view;

import com.melretix.android.presentation.ui.observables.VerticalScrollObservable;

import java.util.List;

/**
 * View showing paged search results of type D.
 */
public interface ISearchView<D> {

    void search(String query);

    /**
     * Clears the results and runs the last query again.
     */
    void reset();

    /**
     * showProgress tells whether this page's load should show a progress indicator.
     */
    void searchStarted(boolean showProgress);

    /**
     * totalResults is the count the server reports for the whole search, not the size of data.
     */
    void searchFinished(int totalResults, List<D> data);

    void searchError(Throwable error);

    /**
     * Emits when the results are scrolled near their end, asking for the next page.
     */
    VerticalScrollObservable getScrollObservable();
}
