/*
 * Generic search presenter: attach a view of D items, run a search for a query, reload, reset,
 * then destroy.
 */
package com.melretix.android.presentation.mvp.presenter;

import com.melretix.android.presentation.mvp.view.ISearchView;

public interface ISearchPresenter<D, V extends ISearchView<D>> {

    void reset();

    void reloadPage();

    void search(String query);

    void attach(V searchView);

    void destroy();
}
