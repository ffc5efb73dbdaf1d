/*
 * Provides the customer search screen on top of SearchRecyclerContainer. It supplies the title,
 * hint and no-access texts, the presenter and a list adapter, and it records analytics for each
 * search. search forwards the query to the base class first and then tags the event. Selecting a
 * result hands the customer and the row's avatar view to the presenter, which opens that
 * customer's case list. inject() has to fill the @Inject fields before any search or selection,
 * because both paths use them.
 */
package com.melretix.android.presentation.ui.container;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.presenter.ICustomerSearchPresenter;
import com.melretix.android.presentation.mvp.presenter.ISearchPresenter;
import com.melretix.android.presentation.mvp.view.ISearchView;
import com.melretix.android.presentation.ui.adapters.CustomerSearchListAdapter;
import com.melretix.android.presentation.ui.adapters.TypedListAdapter;
import com.melretix.java.apiclient.model.Customer;

import javax.inject.Inject;

public class CustomerSearchContainer extends SearchRecyclerContainer<Customer, ISearchView<Customer>> {

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    ICustomerSearchPresenter presenter;

    public CustomerSearchContainer(Context context) {
        super(context);
    }

    public CustomerSearchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerSearchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void search(String query) {
        // The base search runs before the event is tagged, and the query is passed to analytics
        // unfiltered.
        super.search(query);
        analyticsManager.tagEventAgentSearchedCustomers(query);
    }

    @Override
    protected CharSequence getNoAccessTitle() {
        return getContext().getString(R.string.crp_no_customer_access_title);
    }

    @Override
    protected CharSequence getNoAccessMessage() {
        return getContext().getString(R.string.crp_no_customer_access_message);
    }

    @Override
    protected CharSequence getHint() {
        return getContext().getString(R.string.customer_search_hint);
    }

    @Override
    protected TypedListAdapter<Customer, ? extends RecyclerView.ViewHolder> createAdapter() {
        // An anonymous subclass lets item selection reach this container's presenter and context.
        return new CustomerSearchListAdapter() {
            @Override
            protected void onItemSelected(Customer item, ViewHolder holder) {
                // CustomerSearchContainer.this takes the context from the container, not the
                // adapter. The avatar view goes to the presenter together with the customer.
                presenter.displayCustomerCaseList(CustomerSearchContainer.this.getContext(), item, holder.getAvatarView());
            }
        };
    }

    @Override
    protected ISearchPresenter<Customer, ISearchView<Customer>> getPresenter() {
        return presenter;
    }

    @Override
    protected void inject() {
        // Fills analyticsManager, presenter and the inherited viewUtils field from the session
        // component.
        DeskApplication.sessionComponent().inject(this);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.customers);
    }
}
