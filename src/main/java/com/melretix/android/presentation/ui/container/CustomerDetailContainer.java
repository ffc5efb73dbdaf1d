/*
 * Supplies customer-specific pieces to the generic EntityDetailContainer: the presenter, the list
 * adapter, the customer's name, avatar and id, the subtitle text, the analytics event and the
 * connectivity check. Dependencies arrive through inject(), which fills the @Inject fields from
 * the session component, and the other overrides rely on those fields being set. The adapter
 * combines the customer with the presenter's custom fields, so the detail list reflects whatever
 * the presenter holds when the adapter is created.
 */
package com.melretix.android.presentation.ui.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.presenter.ICustomerDetailPresenter;
import com.melretix.android.presentation.mvp.presenter.IEntityDetailPresenter;
import com.melretix.android.presentation.mvp.view.IEntityDetailView;
import com.melretix.android.presentation.receiver.NetworkConnectivityReceiver;
import com.melretix.android.presentation.ui.adapters.CustomerDetailItemListAdapter;
import com.melretix.android.presentation.ui.adapters.DetailItemListAdapter;
import com.melretix.android.presentation.ui.widget.EmptyView;
import com.melretix.android.presentation.util.ViewUtils;
import com.melretix.java.apiclient.model.Customer;

import javax.inject.Inject;

public class CustomerDetailContainer extends EntityDetailContainer<Customer> {

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    ICustomerDetailPresenter presenter;

    @Inject
    NetworkConnectivityReceiver networkConnectivityReceiver;

    @Inject
    ViewUtils viewUtils;

    public CustomerDetailContainer(Context context) {
        this(context, null);
    }

    public CustomerDetailContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerDetailContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    ViewUtils getViewUtils() {
        return viewUtils;
    }

    @Override
    IEntityDetailPresenter<Customer, IEntityDetailView<Customer>> getPresenter() {
        return presenter;
    }

    @Override
    DetailItemListAdapter createAdapter(Customer customer) {
        // Reads the custom fields from the presenter at the moment the adapter is created.
        return new CustomerDetailItemListAdapter(getContext(), customer, presenter.getCustomFields());
    }

    @Override
    String getEntityName(Customer entity) {
        return entity.getDisplayName();
    }

    @Override
    String getEntityAvatarUrl(Customer entity) {
        return entity.getAvatar();
    }

    @Override
    long getEntityId(Customer entity) {
        return entity.getId();
    }

    @Override
    void tagEventAgentViewedDetails() {
        analyticsManager.tagEventAgentViewedCustomerDetails();
    }

    @Override
    void setSubtitle(Customer entity, TextView subtitle) {
        // A null customer leaves the subtitle text unchanged, but the view is still faded in
        // below.
        if (entity != null) {
            // Title and company name are joined with a newline only when both are present. Title
            // "Lead" with company "North" gives "Lead\nNorth", while company alone gives just
            // "North".
            StringBuilder subtitleString = new StringBuilder();
            if (!TextUtils.isEmpty(entity.getTitle())) {
                subtitleString.append(entity.getTitle());
            }
            if (!TextUtils.isEmpty(entity.getCompanyName())) {
                if (subtitleString.length() > 0) {
                    subtitleString.append("\n");
                }
                subtitleString.append(entity.getCompanyName());
            }
            subtitle.setText(subtitleString);
        }
        viewUtils.fadeIn(subtitle);
    }

    @Override
    void inject() {
        // Fills the @Inject fields from the session component. The connectivity, analytics and
        // subtitle overrides dereference those fields.
        DeskApplication.sessionComponent().inject(this);
    }

    @Override
    void initSubtitle(TextView subtitle, float alpha) {
        // Sets only the alpha here; setSubtitle later fades the view in through viewUtils.
        subtitle.setAlpha(alpha);
    }

    @Override
    protected void initNoAccessView(EmptyView noAccessView) {
        noAccessView.setTitle(getContext().getString(R.string.crp_no_customer_access_title));
        noAccessView.setMessage(getContext().getString(R.string.crp_no_customer_access_message));
    }

    @Override
    boolean hasNetworkConnectivity() {
        // Delegates to the injected receiver's current connectivity state.
        return networkConnectivityReceiver.isConnected();
    }
}
