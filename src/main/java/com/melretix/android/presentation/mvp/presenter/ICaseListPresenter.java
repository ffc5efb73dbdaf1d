/*
 * Contract for a case list presenter. The list can be scoped to a company or a customer, switched
 * between filters, paged and reset. The presenter also opens case, customer, company and
 * create-case screens from a Context.
 */
package com.melretix.android.presentation.mvp.presenter;

import android.content.Context;

import com.melretix.android.presentation.mvp.view.ICaseListView;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Filter;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.User;

import java.util.List;

public interface ICaseListPresenter {

    /**
     * showProgress is handed to the view's loadStarted.
     */
    void load(boolean showProgress);

    void reloadPage();

    void setCompany(Company company);

    void setCustomer(Customer customer);

    void reset();

    void loadCasesForFilter(Filter filter);

    List<Filter> getFilters();

    Filter getFilter();

    List<Label> getLabels();

    void onCreateCaseButtonClicked(Context context);

    void displayCase(Context context, Case aCase);

    /**
     * Customer and company taps pass the tapped AvatarView along with the entity.
     */
    void onCustomerClicked(Context context, Customer customer, AvatarView avatarView);

    void onCompanyClicked(Context context, Company company, AvatarView companyAvatar);

    User getUser();

    void attach(ICaseListView caseListView);

    void destroy();
}
