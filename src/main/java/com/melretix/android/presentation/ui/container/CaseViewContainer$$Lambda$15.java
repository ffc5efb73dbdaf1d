/*
 * A stateless Action1 that casts its argument to Throwable and passes it to the static
 * CaseViewContainer._lambda$inflateMenu$103.
 */
package com.melretix.android.presentation.ui.container;

import rx.functions.Action1;

final /* synthetic */ class CaseViewContainer$$Lambda$15 implements Action1 {
    /**
     * With no captured state, one shared instance serves every caller.
     */
    private static final CaseViewContainer$$Lambda$15 instance = new CaseViewContainer$$Lambda$15();

    private CaseViewContainer$$Lambda$15() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    public void call(Object obj) {
        CaseViewContainer._lambda$inflateMenu$103((Throwable) obj);
    }
}
