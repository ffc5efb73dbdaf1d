/*
 * Turns the generic SearchRecyclerContainer into a case search by supplying its hint, title,
 * no-access texts, presenter and list adapter. The adapter opens a selected case and reads label
 * data through the presenter. search records the query in the adapter, runs the base search and
 * then logs an analytics event. The presenter reports case update and macro results back through
 * the ICaseSearchView methods, which show snackbars and, on success, refresh the affected row in
 * the adapter.
 */
package com.melretix.android.presentation.ui.container;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.presenter.ICaseSearchPresenter;
import com.melretix.android.presentation.mvp.presenter.ISearchPresenter;
import com.melretix.android.presentation.mvp.view.ICaseSearchView;
import com.melretix.android.presentation.ui.adapters.CaseSearchListAdapter;
import com.melretix.android.presentation.ui.adapters.TypedListAdapter;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Label;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CaseSearchContainer extends SearchRecyclerContainer<Case, ICaseSearchView>
        implements ICaseSearchView {

    /**
     * Kept in a field so search and the success callbacks can reach it; they rely on createAdapter
     * having run first.
     */
    private CaseSearchListAdapter adapter;
    @Inject ICaseSearchPresenter presenter;
    @Inject AnalyticsManager analyticsManager;

    public CaseSearchContainer(Context context) {
        super(context);
    }

    public CaseSearchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaseSearchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CharSequence getHint() {
        return getResources().getString(R.string.case_search_hint);
    }

    @Override
    protected CharSequence getNoAccessTitle() {
        return getContext().getString(R.string.crp_no_case_access_title);
    }

    @Override
    protected CharSequence getNoAccessMessage() {
        return getContext().getString(R.string.crp_no_case_access_message);
    }

    @Override
    protected TypedListAdapter<Case, ? extends RecyclerView.ViewHolder> createAdapter() {
        // An anonymous subclass routes item taps and label lookups to the injected presenter, so
        // that presenter must be set before any item is bound or tapped.
        adapter = new CaseSearchListAdapter() {

            @Override
            protected void onItemSelected(Case item, CaseSearchListAdapter.ViewHolder holder) {
                presenter.displayCase(getContext(), item);
            }

            @Override
            protected List<Label> getLabels() {
                // Labels are requested from the presenter on each call rather than cached here.
                return presenter.getLabels();
            }

        };

        return adapter;
    }

    @Override
    protected ISearchPresenter<Case, ICaseSearchView> getPresenter() {
        return presenter;
    }

    @Override
    public void search(String query) {
        // The adapter gets the query before the base search runs, and the analytics event is
        // tagged only after it.
        adapter.setQuery(query);
        super.search(query);
        analyticsManager.tagEventAgentSearchedCases(query);
    }

    @Override
    protected void inject() {
        // Fills presenter and analyticsManager from the session component.
        DeskApplication.sessionComponent().inject(this);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.cases);
    }

    @Override
    public void caseResolvedWithMacroPending(Case deskCase) {
        // A pending macro shows an indefinite snackbar that stays until dismissed or replaced by a
        // later one, such as the success or failure message.
        Snackbar.make(this, R.string.snack_update_macro_case_pending, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void caseResolvedWithMacroSuccessfully(Case deskCase) {
        Timber.d("Macro applied.");
        Snackbar.make(this, R.string.snack_case_macro_applied_resolved, Snackbar.LENGTH_SHORT).show();
        // Only success paths refresh the adapter row with the returned case; failure paths log,
        // show a message and leave the list unchanged.
        adapter.caseRefreshed(deskCase);
    }

    @Override
    public void caseResolvedWithMacroFailed(Case deskCase, Throwable error) {
        Timber.e(error, "An error occurred while updating the case macro.");
        Snackbar.make(this, R.string.snack_case_macro_update_error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void caseUpdatedSuccessfully(Case deskCase) {
        Timber.d("Case updated.");
        Snackbar.make(this, R.string.toast_case_updated, Snackbar.LENGTH_SHORT).show();
        adapter.caseRefreshed(deskCase);
    }

    @Override
    public void caseUpdateFailed(Case deskCase, Throwable error) {
        Timber.e(error, "An error occurred while updating the case.");
        Snackbar.make(this, R.string.toast_case_update_error, Snackbar.LENGTH_SHORT).show();
    }

}
