/*
 * Loads the data for a company detail screen. After a read-company permission check it fetches the
 * first page of the company's customers, then the full custom-field map, and reports progress to
 * the attached view. The customers and custom fields are cached in fields, and the getters read
 * them once the view has been told that loading finished. A view must be attached before load,
 * since load does nothing without one. reload and destroy cancel the running chain, and destroy
 * also detaches the view. Customers are optional: being refused permission to read them still lets
 * the load finish.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.exception.NoPermissionException;
import com.melretix.android.domain.usecase.IGetEntityMap;
import com.melretix.android.domain.usecase.IGetPaginatedEntityList;
import com.melretix.android.domain.usecase.impl.GetCustomersByCompany;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.model.PermissionWrapper;
import com.melretix.android.presentation.mvp.presenter.ICompanyDetailPresenter;
import com.melretix.android.presentation.mvp.view.IEntityDetailView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class CompanyDetailPresenter implements ICompanyDetailPresenter {
    private IGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters> getCustomersByCompany;
    private IGetEntityMap<String, CustomField, EmptyExecutionParameters> getAllCustomFields;
    private PermissionsHelper permissionsHelper;
    /**
     * Holds the first page of customers from the last load. It is null before that load emits, or
     * when reading customers was refused; getCustomerCount turns null into 0.
     */
    private List<Customer> customers;

    /**
     * Null until attach and again after destroy; while it is null, load starts nothing.
     */
    @VisibleForTesting
    IEntityDetailView<Company> view;
    /**
     * Holds the custom fields from the last successful load, and is null until then.
     */
    private Map<String, CustomField> customFields;
    /**
     * Replaced on every load; reload cancels the previous set before load overwrites this
     * reference.
     */
    private CompositeSubscription subscriptions;
    private Scheduler ioScheduler;
    private Scheduler mainThreadScheduler;
    /**
     * When true, the load chain starts 300 ms after subscription, timed on the IO scheduler; the
     * test constructor can set it to false for a zero delay.
     */
    private boolean applySubscriptionDelay = true;

    @Inject
    public CompanyDetailPresenter(IGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters> getCustomersByCompany,
                                  IGetEntityMap<String, CustomField, EmptyExecutionParameters> getAllCustomFields,
                                  PermissionsHelper permissionsHelper,
                                  Scheduler mainThreadScheduler,
                                  Scheduler ioScheduler) {
        this.getCustomersByCompany = getCustomersByCompany;
        this.getAllCustomFields = getAllCustomFields;
        this.permissionsHelper = permissionsHelper;
        this.mainThreadScheduler = mainThreadScheduler;
        this.ioScheduler = ioScheduler;
    }

    /**
     * Wires the presenter the same way as the injected constructor and also sets whether the start
     * delay applies.
     */
    @VisibleForTesting
    public CompanyDetailPresenter(IGetPaginatedEntityList<Customer, GetCustomersByCompany.ExecutionParameters> getCustomersByCompany,
                                  IGetEntityMap<String, CustomField, EmptyExecutionParameters> getAllCustomFields,
                                  PermissionsHelper permissionsHelper, boolean applySubscriptionDelay,
                                  Scheduler mainThreadScheduler,
                                  Scheduler ioScheduler) {
        this(getCustomersByCompany, getAllCustomFields, permissionsHelper, mainThreadScheduler, ioScheduler);
        this.applySubscriptionDelay = applySubscriptionDelay;
    }

    @Override
    public Company getLoadedEntity() {
        return null;
    }

    @Override
    public void attach(IEntityDetailView<Company> view) {
        this.view = view;
    }

    @Override
    public void load(long entityId) {
        if (view != null) {
            // Each load gets a fresh set; reload cancels the old one before it calls load.
            subscriptions = new CompositeSubscription();
            view.loadStarted();

            subscriptions.add(
                    permissionsHelper.hasPermission(PermissionWrapper.READ_COMPANY).flatMap(hasPermission -> {
                        return getCustomersByCompany.getEntityListObservable(new GetCustomersByCompany.ExecutionParameters(entityId, 1))
                                .doOnNext(customers -> CompanyDetailPresenter.this.customers = customers)
                                .onErrorResumeNext(throwable -> {
                                    // missing permission to read customers: continue without them
                                    Observable<List<Customer>> observable;
                                    // A NoPermissionException becomes a null customer list so the
                                    // chain still goes on to the custom fields; any other error
                                    // passes through to the error callback below.
                                    if (throwable instanceof NoPermissionException) {
                                        customers = null;
                                        observable = Observable.just((List<Customer>) null);
                                    } else {
                                        observable = Observable.error(throwable);
                                    }
                                    return observable;
                                });
                    }).flatMap(ignored -> getAllCustomFields.getEntityMapObservable(EmptyExecutionParameters.EMPTY_PARAMETERS))
                            .delaySubscription(applySubscriptionDelay ? 300 : 0, TimeUnit.MILLISECONDS, ioScheduler)
                            .observeOn(mainThreadScheduler)
                            .subscribe(customFieldMap -> {
                                        // The emitted map replaces the cached custom fields, and
                                        // loadFinished gets false whenever the customer list is
                                        // null, as it is after a NoPermissionException.
                                        customFields = customFieldMap;
                                        view.loadFinished(customers != null);
                                    }, throwable -> {
                                // This callback is reached by an error from any step: the
                                // permission check, a customer fetch failing with something other
                                // than NoPermissionException, or the custom-field fetch.
                                Timber.d("Unable to retrieve customers for company with Id: " + entityId);
                                view.loadError(throwable);
                            })
            );
        }
    }

    @Override
    public void reload(long entityId) {
        // Cancelling first stops the old chain from calling back into the view after the new one
        // starts.
        unsubscribe();
        load(entityId);
    }

    @Override
    public int getCustomerCount() {
        // Returns 0 both before any load and when customers could not be read.
        return customers == null ? 0 : customers.size();
    }

    @Override
    public Map<String, CustomField> getCustomFields() {
        return customFields;
    }

    @Override
    public void destroy() {
        unsubscribe();
        // With the view null, later load calls start nothing.
        view = null;
    }

    private void unsubscribe() {
        // Hands the customer use case, as well as the presenter's own subscription set, to the
        // unsubscribe helper.
        SafeUtils.unsubscribeSafely(getCustomersByCompany);
        SafeUtils.unsubscribeSafely(subscriptions);
    }
}
