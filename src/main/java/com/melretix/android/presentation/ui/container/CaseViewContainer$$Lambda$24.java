/*
 * Passes each animation frame to CaseViewContainer._lambda$showHiddenMessages$111, together with a
 * MarginLayoutParams object captured at construction.
 */
package com.melretix.android.presentation.ui.container;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final /* synthetic */ class CaseViewContainer$$Lambda$24 implements ValueAnimator.AnimatorUpdateListener {
    private final CaseViewContainer arg$1;
    /**
     * This field holds a reference to the params object, not a copy. Changes the handler makes to
     * it are therefore made on that same object.
     */
    private final ViewGroup.MarginLayoutParams arg$2;

    private CaseViewContainer$$Lambda$24(CaseViewContainer caseViewContainer, ViewGroup.MarginLayoutParams marginLayoutParams) {
        this.arg$1 = caseViewContainer;
        this.arg$2 = marginLayoutParams;
    }

    private static ValueAnimator.AnimatorUpdateListener get$Lambda(CaseViewContainer caseViewContainer, ViewGroup.MarginLayoutParams marginLayoutParams) {
        return new CaseViewContainer$$Lambda$24(caseViewContainer, marginLayoutParams);
    }

    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(CaseViewContainer caseViewContainer, ViewGroup.MarginLayoutParams marginLayoutParams) {
        // Each call returns a new listener. The params passed in are the ones every frame of its
        // animation will use.
        return new CaseViewContainer$$Lambda$24(caseViewContainer, marginLayoutParams);
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The same params object goes to the handler on every frame, so it sees the values left by
        // the previous frame.
        this.arg$1._lambda$showHiddenMessages$111(this.arg$2, valueAnimator);
    }
}
