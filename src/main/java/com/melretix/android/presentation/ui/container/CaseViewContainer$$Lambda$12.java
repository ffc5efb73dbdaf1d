/*
 * Turns a click into a call to CaseViewContainer._lambda$setupStatusListPopupWindow$99, passing
 * along the clicked view.
 */
package com.melretix.android.presentation.ui.container;

import android.view.View;

final /* synthetic */ class CaseViewContainer$$Lambda$12 implements View.OnClickListener {
    private final CaseViewContainer arg$1;

    private CaseViewContainer$$Lambda$12(CaseViewContainer caseViewContainer) {
        this.arg$1 = caseViewContainer;
    }

    private static View.OnClickListener get$Lambda(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$12(caseViewContainer);
    }

    /**
     * Each call creates a new listener bound to the given container.
     */
    public static View.OnClickListener lambdaFactory$(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$12(caseViewContainer);
    }

    public void onClick(View view) {
        // No state besides the container is captured, so clicks on different views all reach the
        // same handler.
        this.arg$1._lambda$setupStatusListPopupWindow$99(view);
    }
}
