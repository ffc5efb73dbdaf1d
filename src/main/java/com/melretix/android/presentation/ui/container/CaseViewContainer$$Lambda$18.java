/*
 * Passes each animation frame of a ValueAnimator to
 * CaseViewContainer._lambda$toggleReadOnlyHeaderVisibility$106.
 */
package com.melretix.android.presentation.ui.container;

import android.animation.ValueAnimator;

final /* synthetic */ class CaseViewContainer$$Lambda$18 implements ValueAnimator.AnimatorUpdateListener {
    private final CaseViewContainer arg$1;

    private CaseViewContainer$$Lambda$18(CaseViewContainer caseViewContainer) {
        this.arg$1 = caseViewContainer;
    }

    private static ValueAnimator.AnimatorUpdateListener get$Lambda(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$18(caseViewContainer);
    }

    /**
     * Creates a new listener bound to the container on every call.
     */
    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$18(caseViewContainer);
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator is passed along, so the handler can read this frame's animated value.
        this.arg$1._lambda$toggleReadOnlyHeaderVisibility$106(valueAnimator);
    }
}
