/*
 * Turns a click into a call to CaseViewContainer._lambda$init$94, handing over the Activity
 * captured when the listener was built along with the clicked view.
 */
package com.melretix.android.presentation.ui.container;

import android.app.Activity;
import android.view.View;

final /* synthetic */ class CaseViewContainer$$Lambda$7 implements View.OnClickListener {
    private final CaseViewContainer arg$1;
    /**
     * The activity reference stays held for as long as this listener is reachable.
     */
    private final Activity arg$2;

    private CaseViewContainer$$Lambda$7(CaseViewContainer caseViewContainer, Activity activity) {
        this.arg$1 = caseViewContainer;
        this.arg$2 = activity;
    }

    private static View.OnClickListener get$Lambda(CaseViewContainer caseViewContainer, Activity activity) {
        return new CaseViewContainer$$Lambda$7(caseViewContainer, activity);
    }

    public static View.OnClickListener lambdaFactory$(CaseViewContainer caseViewContainer, Activity activity) {
        // Each call returns a new listener bound to the given container and activity.
        return new CaseViewContainer$$Lambda$7(caseViewContainer, activity);
    }

    public void onClick(View view) {
        // The activity comes before the view, which is the argument order the container method
        // expects.
        this.arg$1._lambda$init$94(this.arg$2, view);
    }
}
