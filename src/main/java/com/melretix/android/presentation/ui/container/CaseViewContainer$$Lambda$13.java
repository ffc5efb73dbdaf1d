/*
 * Wraps a touch listener so that each touch event goes to
 * CaseViewContainer._lambda$setupStatusListPopupWindow$100, together with another OnTouchListener
 * captured at construction.
 */
package com.melretix.android.presentation.ui.container;

import android.view.MotionEvent;
import android.view.View;

final /* synthetic */ class CaseViewContainer$$Lambda$13 implements View.OnTouchListener {
    private final CaseViewContainer arg$1;
    /**
     * The second listener is not called here. It is only handed to the container method, which
     * decides whether to use it.
     */
    private final View.OnTouchListener arg$2;

    private CaseViewContainer$$Lambda$13(CaseViewContainer caseViewContainer, View.OnTouchListener onTouchListener) {
        this.arg$1 = caseViewContainer;
        this.arg$2 = onTouchListener;
    }

    private static View.OnTouchListener get$Lambda(CaseViewContainer caseViewContainer, View.OnTouchListener onTouchListener) {
        return new CaseViewContainer$$Lambda$13(caseViewContainer, onTouchListener);
    }

    public static View.OnTouchListener lambdaFactory$(CaseViewContainer caseViewContainer, View.OnTouchListener onTouchListener) {
        return new CaseViewContainer$$Lambda$13(caseViewContainer, onTouchListener);
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's boolean is returned as is. Under the View.OnTouchListener contract, true
        // marks the event as consumed, so the framework does not handle it further.
        return this.arg$1._lambda$setupStatusListPopupWindow$100(this.arg$2, view, motionEvent);
    }
}
