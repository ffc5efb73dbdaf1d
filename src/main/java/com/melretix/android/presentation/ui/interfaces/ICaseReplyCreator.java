/*
 * Contract for a case reply editor: it takes a case, loads drafts, builds the reply, reports
 * validity and unsaved draft changes, and tells its Callback when ready, sending or resolving.
 */
package com.melretix.android.presentation.ui.interfaces;

import android.support.annotation.NonNull;

import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;

public interface ICaseReplyCreator{
    void setDeskCase(Case deskcase);
    @NonNull Message getReply();
    void loadDraft(@NonNull Message draft);
    void setCallback(Callback callback);
    Callback getCallback();
    boolean isValid();
    boolean isDraftDirty();
    void enableForm();
    void handleResolve();
    void handleSend();

    interface Callback{
        void onReady();
        void onSendReply();
        void onResolveCase();
    }
}
