/*
 * Single-method contract that creates a note Message on a given Case.
 */
package com.melretix.android.presentation.mvp.presenter;

import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;

public interface ICaseNotePresenter {
    void createNote(Case caseModel, Message message);
}
