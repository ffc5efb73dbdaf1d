/*
 * Immutable event holding one case, set once in the constructor and read as a public field.
 */
package com.melretix.android.presentation.event;

import com.melretix.java.apiclient.model.Case;

/**
 * Carries the latest known version of a case.
 */
public class CaseUpdatedEvent {

    public final Case deskCase;

    public CaseUpdatedEvent(Case deskCase) {
        this.deskCase = deskCase;
    }
}
