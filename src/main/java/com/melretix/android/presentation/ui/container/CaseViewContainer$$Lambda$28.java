/*
 * A Runnable that calls refresh() on the captured CaseViewContainer.
 */
package com.melretix.android.presentation.ui.container;

final /* synthetic */ class CaseViewContainer$$Lambda$28 implements Runnable {
    private final CaseViewContainer arg$1;

    private CaseViewContainer$$Lambda$28(CaseViewContainer caseViewContainer) {
        this.arg$1 = caseViewContainer;
    }

    private static Runnable get$Lambda(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$28(caseViewContainer);
    }

    /**
     * Each call returns a new Runnable bound to the given container.
     */
    public static Runnable lambdaFactory$(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$28(caseViewContainer);
    }

    public void run() {
        // This is the same method the swipe-to-refresh listener calls, so both paths run the same
        // refresh.
        this.arg$1.refresh();
    }
}
