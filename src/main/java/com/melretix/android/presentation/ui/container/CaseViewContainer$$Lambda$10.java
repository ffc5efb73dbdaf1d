/*
 * Adapts an AdapterView item click into a call to
 * CaseViewContainer._lambda$setupStatusListPopupWindow$97, adding the StatusListAdapter captured
 * at construction as the first argument.
 */
package com.melretix.android.presentation.ui.container;

import android.view.View;
import android.widget.AdapterView;

final /* synthetic */ class CaseViewContainer$$Lambda$10 implements AdapterView.OnItemClickListener {
    private final CaseViewContainer arg$1;
    private final CaseViewContainer.StatusListAdapter arg$2;

    private CaseViewContainer$$Lambda$10(CaseViewContainer caseViewContainer, CaseViewContainer.StatusListAdapter statusListAdapter) {
        this.arg$1 = caseViewContainer;
        this.arg$2 = statusListAdapter;
    }

    private static AdapterView.OnItemClickListener get$Lambda(CaseViewContainer caseViewContainer, CaseViewContainer.StatusListAdapter statusListAdapter) {
        return new CaseViewContainer$$Lambda$10(caseViewContainer, statusListAdapter);
    }

    /**
     * Builds a new listener for each pair, so each adapter gets its own listener bound to the
     * given container.
     */
    public static AdapterView.OnItemClickListener lambdaFactory$(CaseViewContainer caseViewContainer, CaseViewContainer.StatusListAdapter statusListAdapter) {
        return new CaseViewContainer$$Lambda$10(caseViewContainer, statusListAdapter);
    }

    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The position i and row id j arrive as AdapterView reports them and are passed on
        // unmodified. Any lookup against the captured adapter happens in the container.
        this.arg$1._lambda$setupStatusListPopupWindow$97(this.arg$2, adapterView, view, i, j);
    }
}
