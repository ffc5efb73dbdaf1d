/*
 * An RxJava Action1 that casts each emitted item to Void and passes it to
 * CaseViewContainer._lambda$inflateMenu$102.
 */
package com.melretix.android.presentation.ui.container;

import rx.functions.Action1;

final /* synthetic */ class CaseViewContainer$$Lambda$14 implements Action1 {
    private final CaseViewContainer arg$1;

    private CaseViewContainer$$Lambda$14(CaseViewContainer caseViewContainer) {
        this.arg$1 = caseViewContainer;
    }

    private static Action1 get$Lambda(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$14(caseViewContainer);
    }

    public static Action1 lambdaFactory$(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$14(caseViewContainer);
    }

    public void call(Object obj) {
        // The cast succeeds for null, which is the only value a Void can hold. Any other non-null
        // item would throw ClassCastException here.
        this.arg$1._lambda$inflateMenu$102((Void) obj);
    }
}
