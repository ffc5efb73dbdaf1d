/*
 * Note editor contract: the presenter binds the case, reads the typed note back with getNote, and
 * can refill the form with bindNote; the toolbar comes from IToolbarContainer.
 */
package com.melretix.android.presentation.mvp.view;

import com.melretix.android.presentation.ui.container.IToolbarContainer;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;

/**
 * View for writing a note on a case.
 */
public interface ICaseNoteView extends IToolbarContainer {

    /**
     * The note as currently written.
     */
    Message getNote();

    void bindCase(Case deskCase);

    /**
     * Fills the form with an earlier note, for example one that failed to be created.
     */
    void bindNote(Message note);
}
