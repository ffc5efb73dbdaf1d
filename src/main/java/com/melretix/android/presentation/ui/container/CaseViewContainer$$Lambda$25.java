/*
 * Passes each animation frame of a ValueAnimator to
 * CaseViewContainer._lambda$showHiddenMessages$112.
 */
package com.melretix.android.presentation.ui.container;

import android.animation.ValueAnimator;

final /* synthetic */ class CaseViewContainer$$Lambda$25 implements ValueAnimator.AnimatorUpdateListener {
    private final CaseViewContainer arg$1;

    private CaseViewContainer$$Lambda$25(CaseViewContainer caseViewContainer) {
        this.arg$1 = caseViewContainer;
    }

    private static ValueAnimator.AnimatorUpdateListener get$Lambda(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$25(caseViewContainer);
    }

    /**
     * Creates a new listener bound to the container on every call.
     */
    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$25(caseViewContainer);
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator is forwarded, so the handler can read the current animated value on each
        // frame.
        this.arg$1._lambda$showHiddenMessages$112(valueAnimator);
    }
}
