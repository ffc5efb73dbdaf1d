/*
 * A Runnable that shows a Snackbar captured at construction.
 */
package com.melretix.android.presentation.ui.container;

import android.support.design.widget.Snackbar;

final /* synthetic */ class CaseViewContainer$$Lambda$19 implements Runnable {
    private final Snackbar arg$1;

    private CaseViewContainer$$Lambda$19(Snackbar snackbar) {
        this.arg$1 = snackbar;
    }

    private static Runnable get$Lambda(Snackbar snackbar) {
        return new CaseViewContainer$$Lambda$19(snackbar);
    }

    /**
     * Binds the given snackbar, so show() can be scheduled to run later through anything that
     * accepts a Runnable.
     */
    public static Runnable lambdaFactory$(Snackbar snackbar) {
        return new CaseViewContainer$$Lambda$19(snackbar);
    }

    public void run() {
        // Every run calls show() on the same captured snackbar.
        this.arg$1.show();
    }
}
