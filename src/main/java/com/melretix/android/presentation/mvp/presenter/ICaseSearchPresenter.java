/*
 * Case search: the generic search contract bound to Case items and ICaseSearchView, plus opening a
 * found case and exposing labels.
 */
package com.melretix.android.presentation.mvp.presenter;

import android.content.Context;

import com.melretix.android.presentation.mvp.view.ICaseSearchView;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Label;

import java.util.List;

public interface ICaseSearchPresenter extends ISearchPresenter<Case, ICaseSearchView> {

    void displayCase(Context context, Case aCase);

    List<Label> getLabels();
}
