/*
 * Wraps a click callback for CaseViewContainer. It holds the container and an Activity, and each
 * click passes that Activity and the clicked View to the container's _lambda$init$96.
 */
package com.melretix.android.presentation.ui.container;

import android.app.Activity;
import android.view.View;

final class CaseViewContainer$$Lambda$9 implements View.OnClickListener {
    private final CaseViewContainer container;
    private final Activity activity;

    private CaseViewContainer$$Lambda$9(CaseViewContainer container, Activity activity) {
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both references are fixed at construction, so every click on this listener reuses the
        // same Activity.
        container._lambda$init$96(activity, v);
    }

    private static View.OnClickListener get(CaseViewContainer container, Activity activity) {
        return new CaseViewContainer$$Lambda$9(container, activity);
    }

    public static View.OnClickListener lambdaFactory$(CaseViewContainer container, Activity activity) {
        // Returns a new listener on every call and caches nothing.
        return new CaseViewContainer$$Lambda$9(container, activity);
    }

}
