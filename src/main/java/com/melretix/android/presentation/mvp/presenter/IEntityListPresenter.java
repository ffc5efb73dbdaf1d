/*
 * Generic list presenter for items of type T: attach a view, load, reload or reset pages, switch
 * filters, and read the filters, the chosen filter and the user.
 */
package com.melretix.android.presentation.mvp.presenter;

import com.melretix.android.presentation.mvp.view.IEntityListView;
import com.melretix.java.apiclient.model.Filter;
import com.melretix.java.apiclient.model.User;

import java.util.List;

public interface IEntityListPresenter<T> {

    /**
     * showProgress is handed to the view's loadStarted.
     */
    void load(boolean showProgress);

    void reloadPage();

    void reset();

    void loadDataForFilter(Filter filter);

    List<Filter> getFilters();

    Filter getSelectedFilter();

    User getUser();

    void attach(IEntityListView<T> entityListView);

    void destroy();
}
