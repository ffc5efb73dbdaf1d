/*
 * Adds to the generic search results the same macro resolve and case update outcomes that the case
 * list reports, so a listed result can reflect them.
 */
package com.melretix.android.presentation.mvp.view;

import com.melretix.java.apiclient.model.Case;

/**
 * Case search results, which also follow updates made to the listed cases.
 */
public interface ICaseSearchView extends ISearchView<Case> {

    void caseResolvedWithMacroPending(Case deskCase);

    void caseResolvedWithMacroSuccessfully(Case deskCase);

    void caseResolvedWithMacroFailed(Case deskCase, Throwable error);

    void caseUpdatedSuccessfully(Case deskCase);

    void caseUpdateFailed(Case deskCase, Throwable error);
}
