/*
 * Immutable event that pairs a case with a draft message. Both are set once in the constructor,
 * are not checked for null, and are read as public fields.
 */
package com.melretix.android.presentation.event;

import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;

/**
 * Posted when a new draft has been created on a case.
 */
public class DraftCreatedEvent {

    public final Case deskCase;
    public final Message draft;

    public DraftCreatedEvent(Case deskCase, Message draft) {
        this.deskCase = deskCase;
        this.draft = draft;
    }
}
