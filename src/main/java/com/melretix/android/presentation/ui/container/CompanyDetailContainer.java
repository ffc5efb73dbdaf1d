/*
 * Company version of EntityDetailContainer: it supplies the company's name, id, detail adapter and
 * no-access texts, and shows the customer count as the subtitle. inject() fills the injected
 * fields through the session component, and the other overrides read those fields, so they only
 * work after that call. The subtitle fades in first; once the fade's callback sets
 * customerCountAnimated, initSubtitle lets a ratio set its alpha directly.
 */
package com.melretix.android.presentation.ui.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.presenter.ICompanyDetailPresenter;
import com.melretix.android.presentation.mvp.presenter.IEntityDetailPresenter;
import com.melretix.android.presentation.mvp.view.IEntityDetailView;
import com.melretix.android.presentation.receiver.NetworkConnectivityReceiver;
import com.melretix.android.presentation.ui.adapters.CompanyDetailItemListAdapter;
import com.melretix.android.presentation.ui.adapters.DetailItemListAdapter;
import com.melretix.android.presentation.ui.widget.EmptyView;
import com.melretix.android.presentation.util.ViewUtils;
import com.melretix.java.apiclient.model.Company;

import javax.inject.Inject;

public class CompanyDetailContainer extends EntityDetailContainer<Company> {

    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    NetworkConnectivityReceiver networkConnectivityReceiver;
    @Inject
    ICompanyDetailPresenter presenter;
    @Inject
    ViewUtils viewUtils;

    /**
     * Stays false until the fade-in callback from setSubtitle runs. It stops initSubtitle from
     * changing alpha before then.
     */
    private boolean customerCountAnimated;

    public CompanyDetailContainer(Context context) {
        // Chains to the three-argument constructor with no attributes and a default style of 0.
        this(context, null);
    }

    public CompanyDetailContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyDetailContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    ViewUtils getViewUtils() {
        return viewUtils;
    }

    @Override
    IEntityDetailPresenter<Company, IEntityDetailView<Company>> getPresenter() {
        return presenter;
    }

    @Override
    DetailItemListAdapter createAdapter(Company company) {
        // Custom fields are read from the presenter at this moment and handed to the new adapter.
        return new CompanyDetailItemListAdapter(getContext(), company, presenter.getCustomFields());
    }

    @Override
    String getEntityName(Company company) {
        return company.getName();
    }

    @Override
    String getEntityAvatarUrl(Company entity) {
        // no company logo
        return null;
    }

    @Override
    long getEntityId(Company company) {
        return company.getId();
    }

    @Override
    void tagEventAgentViewedDetails() {
        analyticsManager.tagEventAgentViewedCompanyDetails();
    }

    @Override
    void setSubtitle(Company company, TextView subtitleTextView) {
        // The first count picks the plural form and the second fills in the format. In English, 1
        // selects the singular entry and 3 selects the plural entry with 3 inserted.
        subtitleTextView.setText(getResources()
                .getQuantityString(R.plurals.numOfCustomers, presenter.getCustomerCount(),
                        presenter.getCustomerCount()));
        viewUtils.fadeIn(subtitleTextView, () -> customerCountAnimated = true);
    }

    @Override
    void inject() {
        DeskApplication.sessionComponent().inject(this);
    }

    @Override
    void initSubtitle(TextView subtitleTextView, float ratio) {
        // Before the fade-in callback has run, the ratio is ignored. After it has run, a ratio of
        // 0.5 sets the subtitle to half opacity.
        if (customerCountAnimated) {
            subtitleTextView.setAlpha(ratio);
        }
    }

    @Override
    protected void initNoAccessView(EmptyView noAccessView) {
        noAccessView.setTitle(getContext().getString(R.string.crp_no_company_access_title));
        noAccessView.setMessage(getContext().getString(R.string.crp_no_company_access_message));
    }

    @Override
    boolean hasNetworkConnectivity() {
        return networkConnectivityReceiver.isConnected();
    }
}
