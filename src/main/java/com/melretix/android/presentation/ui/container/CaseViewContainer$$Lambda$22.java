/*
 * Turns a click into a call to CaseViewContainer._lambda$animateLoadFinished$109, passing along
 * the clicked view.
 */
package com.melretix.android.presentation.ui.container;

import android.view.View;

final /* synthetic */ class CaseViewContainer$$Lambda$22 implements View.OnClickListener {
    private final CaseViewContainer arg$1;

    private CaseViewContainer$$Lambda$22(CaseViewContainer caseViewContainer) {
        this.arg$1 = caseViewContainer;
    }

    private static View.OnClickListener get$Lambda(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$22(caseViewContainer);
    }

    /**
     * Each call creates a new listener bound to the given container.
     */
    public static View.OnClickListener lambdaFactory$(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$22(caseViewContainer);
    }

    public void onClick(View view) {
        // Only the view is forwarded. Nothing else is captured.
        this.arg$1._lambda$animateLoadFinished$109(view);
    }
}
