/*
 * Passes Toolbar menu item clicks to CaseViewContainer._lambda$null$101.
 */
package com.melretix.android.presentation.ui.container;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

final /* synthetic */ class CaseViewContainer$$Lambda$29 implements Toolbar.OnMenuItemClickListener {
    private final CaseViewContainer arg$1;

    private CaseViewContainer$$Lambda$29(CaseViewContainer caseViewContainer) {
        this.arg$1 = caseViewContainer;
    }

    private static Toolbar.OnMenuItemClickListener get$Lambda(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$29(caseViewContainer);
    }

    /**
     * Each call creates a new listener bound to the given container.
     */
    public static Toolbar.OnMenuItemClickListener lambdaFactory$(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$29(caseViewContainer);
    }

    public boolean onMenuItemClick(MenuItem menuItem) {
        // The handler's boolean is returned unchanged. Under the Toolbar.OnMenuItemClickListener
        // contract, true tells the toolbar that the click was handled.
        return this.arg$1._lambda$null$101(menuItem);
    }
}
