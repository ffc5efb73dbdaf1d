/*
 * Reply composer contract: load prepares the form, draftLoaded delivers any saved draft together
 * with the case, and loadError reports a failure; the toolbar comes from IToolbarContainer.
 */
package com.melretix.android.presentation.mvp.view;

import com.melretix.android.presentation.ui.container.IToolbarContainer;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;

/**
 * View for composing a reply to a case.
 */
public interface ICaseReplyView extends IToolbarContainer {

    /**
     * Sets up the reply form for the case's type.
     */
    void load(Case deskCase);

    void loadError(Throwable error);

    /**
     * The draft may be null when the case has none.
     */
    void draftLoaded(Case deskCase, Message draft);
}
