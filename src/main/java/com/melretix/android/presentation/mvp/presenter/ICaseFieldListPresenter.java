/*
 * Generic presenter for a list of D values tied to one case: attach a view, load for a case, then
 * destroy.
 */
package com.melretix.android.presentation.mvp.presenter;

import com.melretix.android.presentation.mvp.view.ICaseFieldListView;
import com.melretix.java.apiclient.model.Case;

public interface ICaseFieldListPresenter<D> {

    void load(Case aCase);

    void attach(ICaseFieldListView<D> detailsView);

    void destroy();
}
