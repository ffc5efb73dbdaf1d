/*
 * Presenter contract for composing a case reply: attach a view, load or update the case's draft,
 * send the reply or resolve the case with it, then detach.
 */
package com.melretix.android.presentation.mvp.presenter;

import android.support.annotation.NonNull;

import com.melretix.android.presentation.mvp.view.ICaseReplyView;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.OutboundMailbox;
import com.melretix.java.apiclient.model.TwitterAccount;

import java.util.List;

public interface ICaseReplyPresenter {

    void attach(@NonNull ICaseReplyView caseReplyView);

    void loadDraft(@NonNull Case caseModel);

    void updateDraft(@NonNull Case caseModel, @NonNull Message message);

    void sendReply(@NonNull Case caseModel, @NonNull Message message);

    void resolveCase(@NonNull Case caseModel, @NonNull Message message);

    /**
     * Exposes outbound mailboxes and Twitter accounts to the view as plain lists.
     */
    List<OutboundMailbox> getOutboundMailboxes();

    List<TwitterAccount> getTwitterAccounts();

    void detach();
}
