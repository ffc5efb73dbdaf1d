/*
 * Drives a paginated company search for an attached search view. search cancels any earlier
 * search, checks the read-company permission, then subscribes the search use case to the view's
 * scroll events. Each page number the use case emits loads that page for the query and hands the
 * companies and the total count to the view. All page loads share one CompositeSubscription, so
 * unsubscribing it cancels both the scroll-driven paging and any page request still in flight.
 * attach must come before search, and reloadPage acts only after a search has set a query.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.mvp.model.PaginatedSearchExecutionParameters;
import com.melretix.android.presentation.mvp.model.PermissionWrapper;
import com.melretix.android.presentation.mvp.presenter.ICompanySearchPresenter;
import com.melretix.android.presentation.mvp.view.ISearchView;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.Company;

import rx.subscriptions.CompositeSubscription;

public class CompanySearchPresenter implements ICompanySearchPresenter {

    @VisibleForTesting
    CompositeSubscription subscriptions;
    private ISearchView<Company> view;
    private String query;

    private IGetPaginatedSearchEntityList<Company, PaginatedSearchExecutionParameters> searchCompanies;
    private PermissionsHelper permissionsHelper;
    private AppNavigator appNavigator;

    public CompanySearchPresenter(IGetPaginatedSearchEntityList<Company, PaginatedSearchExecutionParameters> searchCompanies,
                                  PermissionsHelper permissionsHelper,
                                  AppNavigator appNavigator) {
        this.searchCompanies = searchCompanies;
        this.permissionsHelper = permissionsHelper;
        this.appNavigator = appNavigator;
    }

    @Override
    public void attach(ISearchView<Company> view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        unsubscribe();
    }

    @Override
    public void search(String query) {
        // The query is stored for reloadPage, while the paging lambda below captures the parameter
        // itself.
        this.query = query;
        unsubscribe();
        // The view must already be attached, as this call has no null check.
        view.searchStarted(true);
        subscriptions = new CompositeSubscription();
        // each page emitted by the view's scrolling triggers a page load
        subscriptions.add(
                permissionsHelper.hasPermission(PermissionWrapper.READ_COMPANY).flatMap(hasPermission ->
                        searchCompanies.subscribeTo(view.getScrollObservable()))
                        .subscribe(page -> loadSearchPage(query, page), view::searchError)
        );

    }

    @Override
    public void reloadPage() {
        // Needs both a subscription set and a non-empty query. It re-requests the page the use
        // case reports as current: if the use case is on page 3, page 3 is loaded again with the
        // saved query.
        if (subscriptions != null && !TextUtils.isEmpty(query)) {
            loadSearchPage(query, searchCompanies.getCurrentPage());
        }
    }

    @Override
    public void reset() {
        unsubscribe();
        // Leaves an empty set in place so that later page loads have something to add to.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void displayCompanyCaseList(Context context, Company company, AvatarView avatarView) {
        appNavigator.navigateToCompanyCaseList(context, company, avatarView);
    }

    private void loadSearchPage(String query, int page) {
        // Adding the request to the shared set means unsubscribe also cancels it while it is in
        // flight. The view receives the use case's total entry count along with this page's
        // companies.
        subscriptions.add(searchCompanies.getEntityListObservable(
                new PaginatedSearchExecutionParameters(page, query))
                .subscribe(companies -> view.searchFinished(searchCompanies.getTotalEntries(), companies),
                        view::searchError)
        );
    }

    private void unsubscribe() {
        // Cancels the presenter's subscription set first, then passes the search use case to the
        // same helper.
        SafeUtils.unsubscribeSafely(subscriptions);
        SafeUtils.unsubscribeSafely(searchCompanies);
    }
}
