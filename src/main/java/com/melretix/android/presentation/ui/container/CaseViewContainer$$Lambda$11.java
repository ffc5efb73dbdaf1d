/*
 * Forwards a PopupWindow dismissal to CaseViewContainer._lambda$setupStatusListPopupWindow$98 with
 * no arguments. Only the container is captured.
 */
package com.melretix.android.presentation.ui.container;

import android.widget.PopupWindow;

final /* synthetic */ class CaseViewContainer$$Lambda$11 implements PopupWindow.OnDismissListener {
    private final CaseViewContainer arg$1;

    private CaseViewContainer$$Lambda$11(CaseViewContainer caseViewContainer) {
        this.arg$1 = caseViewContainer;
    }

    private static PopupWindow.OnDismissListener get$Lambda(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$11(caseViewContainer);
    }

    /**
     * Returns a new instance on every call, even for the same container.
     */
    public static PopupWindow.OnDismissListener lambdaFactory$(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$11(caseViewContainer);
    }

    public void onDismiss() {
        // onDismiss carries no parameters, so the handler gets nothing but its own instance.
        this.arg$1._lambda$setupStatusListPopupWindow$98();
    }
}
