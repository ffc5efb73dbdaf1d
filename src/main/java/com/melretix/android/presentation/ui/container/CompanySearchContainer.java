/*
 * Company version of SearchRecyclerContainer: it provides the title, hint, no-access texts,
 * presenter and a list adapter for companies. Each search goes to the base class first and is then
 * tagged for analytics with the query. Selecting a result hands the company and its row's avatar
 * view to the presenter's displayCompanyCaseList.
 */
package com.melretix.android.presentation.ui.container;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.presenter.ICompanySearchPresenter;
import com.melretix.android.presentation.mvp.presenter.ISearchPresenter;
import com.melretix.android.presentation.mvp.view.ISearchView;
import com.melretix.android.presentation.ui.adapters.CompanySearchListAdapter;
import com.melretix.android.presentation.ui.adapters.TypedListAdapter;
import com.melretix.java.apiclient.model.Company;

import javax.inject.Inject;

public class CompanySearchContainer
        extends SearchRecyclerContainer<Company, ISearchView<Company>> {

    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    ICompanySearchPresenter presenter;

    public CompanySearchContainer(Context context) {
        super(context);
    }

    public CompanySearchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanySearchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void search(String query) {
        // The base search runs first. The query is then passed unchanged to the analytics tag.
        super.search(query);
        analyticsManager.tagEventAgentSearchedCompanies(query);
    }

    @Override
    protected CharSequence getNoAccessTitle() {
        return getContext().getString(R.string.crp_no_company_access_title);
    }

    @Override
    protected CharSequence getNoAccessMessage() {
        return getContext().getString(R.string.crp_no_company_access_message);
    }

    @Override
    protected CharSequence getHint() {
        return getContext().getString(R.string.company_search_hint);
    }

    @Override
    protected TypedListAdapter<Company, ? extends RecyclerView.ViewHolder> createAdapter() {
        // Each call creates a new anonymous adapter whose selection handler refers back to this
        // container.
        return new CompanySearchListAdapter() {

            @Override
            protected void onItemSelected(Company company,
                                          CompanySearchListAdapter.ViewHolder holder) {
                // The qualified this makes getContext resolve on the container rather than on the
                // adapter. The row's avatar view is passed along with the company.
                presenter.displayCompanyCaseList(CompanySearchContainer.this.getContext(), company,
                        holder.getAvatarView());
            }
        };
    }

    @Override
    protected ISearchPresenter<Company, ISearchView<Company>> getPresenter() {
        return presenter;
    }

    @Override
    protected void inject() {
        // Fills analyticsManager and presenter. Both stay null until this runs.
        DeskApplication.sessionComponent().inject(this);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.companies);
    }
}
