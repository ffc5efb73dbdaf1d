/*
 * Runs paginated customer searches for a search view. search records the query, cancels earlier
 * work and chains a READ_CUSTOMER permission check into the page stream from the view's scroll
 * observable. Each page number that stream emits triggers loadSearchPage, which fetches that page
 * and gives the view the total entry count and the customers. All subscriptions share one
 * CompositeSubscription, which is cancelled together with the use case by destroy and reset.
 * attach must come before search, because search uses the view immediately.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.melretix.android.domain.usecase.IGetPaginatedSearchEntityList;
import com.melretix.android.domain.usecase.impl.SearchCustomers;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.mvp.model.PermissionWrapper;
import com.melretix.android.presentation.mvp.presenter.ICustomerSearchPresenter;
import com.melretix.android.presentation.mvp.view.ISearchView;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Embed;

import rx.subscriptions.CompositeSubscription;

/**
 * Performs and presents customer searches.
 */
public class CustomerSearchPresenter implements ICustomerSearchPresenter {
    private ISearchView<Customer> view;
    private IGetPaginatedSearchEntityList<Customer, SearchCustomers.ExecutionParameters> searchCustomers;
    private PermissionsHelper permissionsHelper;
    private AppNavigator appNavigator;
    private String query;
    /**
     * The embed request for the facebook_user and twitter_user fields is set once in the
     * constructor and sent with every page request.
     */
    private Embed embedFields;

    @VisibleForTesting
    CompositeSubscription subscriptions;

    public CustomerSearchPresenter(IGetPaginatedSearchEntityList<Customer, SearchCustomers.ExecutionParameters> searchCustomers,
                                   PermissionsHelper permissionsHelper,
                                   AppNavigator appNavigator) {
        this.searchCustomers = searchCustomers;
        this.permissionsHelper = permissionsHelper;
        this.appNavigator = appNavigator;

        embedFields = Embed.fields("facebook_user", "twitter_user");
    }

    @Override
    public void attach(ISearchView<Customer> view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        unsubscribe();
    }

    @Override
    public void search(String query) {
        this.query = query;

        // Earlier subscriptions and the use case are cancelled first, so pages still arriving for
        // a previous query do not reach the view after the new search starts.
        unsubscribe();
        view.searchStarted(true);

        // A fresh composite is needed because an RxJava 1 CompositeSubscription that has been
        // unsubscribed immediately unsubscribes anything added to it later.
        subscriptions = new CompositeSubscription();
        // The emitted permission value is not inspected; any emission switches to the
        // scroll-driven page stream. An error from either the permission check or paging goes to
        // view.searchError.
        subscriptions.add(permissionsHelper.hasPermission(PermissionWrapper.READ_CUSTOMER)
                .flatMap(hasPermission -> searchCustomers.subscribeTo(view.getScrollObservable()))
                .subscribe(page -> loadSearchPage(query, page), view::searchError));
    }

    @Override
    public void reloadPage() {
        // TextUtils.isEmpty treats both null and "" as empty, so this does nothing before the
        // first search or for an empty query.
        if(subscriptions != null && !TextUtils.isEmpty(query)) {
            loadSearchPage(query, searchCustomers.getCurrentPage());
        }
    }

    @Override
    public void reset() {
        unsubscribe();
    }

    @Override
    public void displayCustomerCaseList(Context context, Customer customer, AvatarView avatarView) {
        appNavigator.navigateToCustomerCaseList(context, customer, avatarView);
    }

    private void loadSearchPage(String query, int page) {
        // Every page load adds another subscription to the same composite, so unsubscribe cancels
        // all in-flight pages at once.
        subscriptions.add(searchCustomers
                .getEntityListObservable(new SearchCustomers.ExecutionParameters(page, query, embedFields))
                .subscribe(customers -> view.searchFinished(searchCustomers.getTotalEntries(), customers), view::searchError));
    }

    private void unsubscribe() {
        // The use case is passed to the helper as well as the composite, because it holds its own
        // subscription to the scroll observable.
        SafeUtils.unsubscribeSafely(subscriptions);
        SafeUtils.unsubscribeSafely(searchCustomers);
    }
}
