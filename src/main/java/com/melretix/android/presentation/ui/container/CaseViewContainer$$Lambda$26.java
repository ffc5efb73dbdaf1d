/*
 * An RxJava Action1 that passes each emitted item, uncast, to
 * CaseViewContainer._lambda$showHiddenMessages$113.
 */
package com.melretix.android.presentation.ui.container;

import rx.functions.Action1;

final /* synthetic */ class CaseViewContainer$$Lambda$26 implements Action1 {
    private final CaseViewContainer arg$1;

    private CaseViewContainer$$Lambda$26(CaseViewContainer caseViewContainer) {
        this.arg$1 = caseViewContainer;
    }

    private static Action1 get$Lambda(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$26(caseViewContainer);
    }

    public static Action1 lambdaFactory$(CaseViewContainer caseViewContainer) {
        return new CaseViewContainer$$Lambda$26(caseViewContainer);
    }

    public void call(Object obj) {
        // No cast is made, so any item type, null included, reaches the handler.
        this.arg$1._lambda$showHiddenMessages$113(obj);
    }
}
