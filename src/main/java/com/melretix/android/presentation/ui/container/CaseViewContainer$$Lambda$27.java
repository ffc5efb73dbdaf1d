/*
 * A stateless Action1 that casts its argument to Throwable and passes it to the static
 * CaseViewContainer._lambda$showHiddenMessages$114.
 */
package com.melretix.android.presentation.ui.container;

import rx.functions.Action1;

final /* synthetic */ class CaseViewContainer$$Lambda$27 implements Action1 {
    /**
     * With no captured state, one shared instance serves every caller.
     */
    private static final CaseViewContainer$$Lambda$27 instance = new CaseViewContainer$$Lambda$27();

    private CaseViewContainer$$Lambda$27() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public void call(Object obj) {
        CaseViewContainer._lambda$showHiddenMessages$114((Throwable) obj);
    }
}
