/*
 * Presenter contract for a single case screen. It loads or refreshes by id, changes status and
 * toggles a message's best-answer mark. It also opens the macro, note and reply screens and
 * handles avatar taps.
 */
package com.melretix.android.presentation.mvp.presenter;

import android.content.Context;

import com.melretix.android.presentation.mvp.view.ICaseView;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Message;

public interface ICaseViewPresenter {

    void load(long caseId);

    /**
     * Takes no case id, unlike load and refresh.
     */
    void updateCaseStatus(CaseStatus caseStatus);

    void refresh(long caseId);

    void toggleBestAnswer(Message message);

    void onMacroButtonClicked(Context context);

    void onNoteButtonClicked(Context context);

    void onReplyButtonClicked(Context context);

    void attach(ICaseView caseView);

    /**
     * The three failure callbacks each receive a Context, the case and the Message that failed.
     */
    void onUpdateDraftFailed(Context context, Case caseToDisplay, Message draft);

    void onSendReplyFailed(Context context, Case caseToDisplay, Message reply);

    void onCreateNoteFailed(Context context, Case caseToDisplay, Message note);

    void onAvatarClicked(Context context, Customer customer, AvatarView avatarView);

    void destroy();
}
