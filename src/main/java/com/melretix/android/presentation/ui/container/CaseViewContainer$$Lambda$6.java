/*
 * Passes a SwipeRefreshLayout pull-to-refresh gesture to CaseViewContainer.refresh().
 */
package com.melretix.android.presentation.ui.container;

import android.support.v4.widget.SwipeRefreshLayout;

final /* synthetic */ class CaseViewContainer$$Lambda$6 implements SwipeRefreshLayout.OnRefreshListener {
    private final CaseViewContainer arg$1;

    private CaseViewContainer$$Lambda$6(CaseViewContainer caseViewContainer) {
        this.arg$1 = caseViewContainer;
    }

    private static SwipeRefreshLayout.OnRefreshListener get$Lambda(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$6(caseViewContainer);
    }

    /**
     * Creates a new listener bound to the container on every call.
     */
    public static SwipeRefreshLayout.OnRefreshListener lambdaFactory$(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$6(caseViewContainer);
    }

    public void onRefresh() {
        // This is the same method the Runnable in CaseViewContainer$$Lambda$28 calls, so a swipe
        // and that Runnable run the same refresh.
        this.arg$1.refresh();
    }
}
