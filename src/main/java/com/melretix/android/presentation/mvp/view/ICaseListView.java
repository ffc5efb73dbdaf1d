/*
 * Callbacks for the paged case list: page loads, the outcome of resolving a case with a macro, the
 * outcome of updating a case, and the scroll signal that asks for more. Because the view is a
 * SwipeRefreshLayout.OnRefreshListener, it receives the pull to refresh itself through onRefresh.
 */
package com.melretix.android.presentation.mvp.view;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.melretix.android.presentation.ui.container.IFapProvider;
import com.melretix.android.presentation.ui.container.IToolbarContainer;
import com.melretix.android.presentation.ui.observables.VerticalScrollObservable;
import com.melretix.java.apiclient.model.Case;

import java.util.List;

/**
 * View of the paged case list; a pull to refresh reloads it.
 */
public interface ICaseListView extends IToolbarContainer, IFapProvider, SwipeRefreshLayout.OnRefreshListener {

    /**
     * What the list shows: the cases of the selected filter, of one customer or of one company.
     * The CaseListContainer style attribute holds the ordinal, so the order is fixed.
     */
    enum Mode {
        /**
         * Reordering these constants or inserting new ones would change which mode a stored
         * ordinal selects.
         */
        FILTER, CUSTOMER, COMPANY
    }

    Mode getMode();

    void setMode(Mode mode);

    /**
     * showProgress is false when a further page is loading below the cases already shown.
     */
    void loadStarted(boolean showProgress);

    /**
     * totalCases is the count the server reports for the whole list, not the size of this page.
     */
    void loadFinished(List<Case> cases, int totalCases);

    void caseResolvedWithMacroPending(Case deskCase);

    void caseResolvedWithMacroSuccessfully(Case deskCase);

    /**
     * deskCase is marked Nullable here and in caseUpdateFailed, so handlers must cope with a
     * failure that names no case.
     */
    void caseResolvedWithMacroFailed(@Nullable Case deskCase, Throwable error);

    void caseUpdatedSuccessfully(Case deskCase);

    void caseUpdateFailed(@Nullable Case deskCase, Throwable error);

    void loadError(Throwable error);

    void reset();

    /**
     * Emits when the list is scrolled near its end, asking for the next page.
     */
    VerticalScrollObservable getScrollObservable();
}
