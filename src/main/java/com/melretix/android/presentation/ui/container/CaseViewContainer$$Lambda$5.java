/*
 * Passes AppBarLayout offset changes to CaseViewContainer._lambda$init$93, forwarding both the
 * layout and the offset.
 */
package com.melretix.android.presentation.ui.container;

import android.support.design.widget.AppBarLayout;

final /* synthetic */ class CaseViewContainer$$Lambda$5 implements AppBarLayout.OnOffsetChangedListener {
    private final CaseViewContainer arg$1;

    private CaseViewContainer$$Lambda$5(CaseViewContainer caseViewContainer) {
        this.arg$1 = caseViewContainer;
    }

    private static AppBarLayout.OnOffsetChangedListener get$Lambda(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$5(caseViewContainer);
    }

    /**
     * Creates a new listener bound to the container on every call.
     */
    public static AppBarLayout.OnOffsetChangedListener lambdaFactory$(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$5(caseViewContainer);
    }

    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Under the AppBarLayout contract, i is the vertical offset in pixels. It is 0 when the
        // bar is fully expanded and grows more negative as the bar collapses.
        this.arg$1._lambda$init$93(appBarLayout, i);
    }
}
