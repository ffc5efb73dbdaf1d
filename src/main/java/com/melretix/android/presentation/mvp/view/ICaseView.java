/*
 * Contract of the case screen. The case is bound either as an object already at hand or by its id,
 * and loadStarted, loadFinished or loadError then report the full load. The remaining callbacks
 * come in triples of pending, success and failure, one triple for each kind of background work on
 * the case or its messages. Each callback carries the message or case concerned, and each failure
 * also carries the error.
 */
package com.melretix.android.presentation.mvp.view;

import com.melretix.android.presentation.mvp.model.CaseViewModel;
import com.melretix.android.presentation.ui.container.IToolbarContainer;
import com.melretix.android.presentation.ui.observables.VerticalScrollObservable;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;

/**
 * View of one case and its messages. Besides loading, it reports the progress of the background
 * jobs started for the case: notes, drafts, replies, macros, case and message updates.
 */
public interface ICaseView extends IToolbarContainer {

    /**
     * Shows a case already at hand while its full data loads.
     */
    void bindCase(Case deskCase);

    /**
     * Binds the id of the case to load.
     */
    void bindCase(int caseId);

    void loadStarted();

    void loadFinished(CaseViewModel viewModel);

    void loadError(Throwable error);

    void noteCreatePending(Message note);

    void noteCreatedSuccessfully(Message note);

    void noteCreateFailed(Message note, Throwable error);

    void draftUpdatePending(Message draft);

    void draftUpdatedSuccessfully(Message draft);

    void draftUpdateFailed(Message draft, Throwable error);

    void replySendPending(Message reply);

    void replySentSuccessfully(Message reply);

    void replySendFailed(Message reply, Throwable error);

    /**
     * This reply also resolves the case, and it is reported apart from the plain reply callbacks
     * above.
     */
    void resolveCaseWithReplyPending(Message reply);

    void resolveCaseWithReplySuccessful(Message reply);

    void resolveCaseWithReplyFailed(Message reply, Throwable error);

    void caseUpdatePending(Case updatedCase);

    void caseUpdatedSuccessfully(Case updatedCase);

    void caseUpdateFailed(Case updatedCase, Throwable error);

    /**
     * These report case changes made by applying a macro, kept apart from the direct field updates
     * above.
     */
    void caseMacroUpdatePending(Case updatedCase);

    void caseMacroUpdatedSuccessfully(Case updatedCase);

    void caseMacroUpdateFailed(Case updatedCase, Throwable error);

    void messageUpdatePending(Message updatedMessage);

    void messageUpdatedSuccessfully(Message updatedMessage);

    void messageUpdateFailed(Message message, Throwable error);

    /**
     * Leaves the case screen, for example when a macro resolves the case.
     */
    void exit();

    /**
     * Emits when the messages are scrolled near their end, asking for the next feed page.
     */
    VerticalScrollObservable getScrollObservable();
}
