package com.melretix.android.presentation.mvp.presenter;

import com.melretix.android.presentation.mvp.view.IEntityListView;
import com.melretix.java.apiclient.model.Filter;
import com.melretix.java.apiclient.model.User;

import java.util.List;

/**
 * Paged entity list driven by a selectable filter.
 */
public interface IEntityListPresenter<T> {

    /**
     * When loadMore is true, the next page is appended; otherwise loading starts over.
     */
    void load(boolean loadMore);

    void reloadPage();

    void reset();

    void loadDataForFilter(Filter filter);

    List<Filter> getFilters();

    Filter getSelectedFilter();

    User getUser();

    void attach(IEntityListView<T> entityListView);

    void destroy();
}
