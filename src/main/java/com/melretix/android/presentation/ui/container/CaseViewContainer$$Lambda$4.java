/*
 * Turns a click into a call to CaseViewContainer._lambda$resolveCaseWithReplyFailed$90, handing
 * over the Message captured when the listener was built, so the handler knows which message the
 * click refers to.
 */
package com.melretix.android.presentation.ui.container;

import android.view.View;

import com.melretix.java.apiclient.model.Message;

final /* synthetic */ class CaseViewContainer$$Lambda$4 implements View.OnClickListener {
    private final CaseViewContainer arg$1;
    private final Message arg$2;

    private CaseViewContainer$$Lambda$4(CaseViewContainer caseViewContainer, Message message) {
        this.arg$1 = caseViewContainer;
        this.arg$2 = message;
    }

    private static View.OnClickListener get$Lambda(CaseViewContainer caseViewContainer, Message message) {
        return new CaseViewContainer$$Lambda$4(caseViewContainer, message);
    }

    /**
     * Each call returns a new listener. The container and message are fixed for that listener's
     * whole life.
     */
    public static View.OnClickListener lambdaFactory$(CaseViewContainer caseViewContainer, Message message) {
        return new CaseViewContainer$$Lambda$4(caseViewContainer, message);
    }

    public void onClick(View view) {
        // The clicked view is passed after the message. Nothing is checked or returned here.
        this.arg$1._lambda$resolveCaseWithReplyFailed$90(this.arg$2, view);
    }
}
