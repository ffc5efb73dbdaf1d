/*
 * Loads one customer for a detail screen in a single reactive chain. A READ_CUSTOMER permission
 * check gates a fetch of all custom-field definitions, which in turn gates a fetch of the customer
 * with its Twitter and Facebook users embedded. Both results are cached in fields as they arrive,
 * so the view only hears loadFinished(true) and then reads the data through getCustomFields and
 * getLoadedEntity. Subscription is delayed 300 ms on the io scheduler and results arrive on the
 * main scheduler; reload and destroy cancel the running chain.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityMap;
import com.melretix.android.domain.usecase.impl.GetCustomer;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.model.PermissionWrapper;
import com.melretix.android.presentation.mvp.presenter.ICustomerDetailPresenter;
import com.melretix.android.presentation.mvp.view.IEntityDetailView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Embed;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class CustomerDetailPresenter implements ICustomerDetailPresenter {

    /**
     * Set by attach and cleared only by destroy; load does nothing while it is null.
     */
    @VisibleForTesting // private in production
    IEntityDetailView<Customer> view;

    /**
     * Created afresh by every load rather than by attach, so it stays null until the first load
     * with a view attached.
     */
    @VisibleForTesting // private in production
    CompositeSubscription subscriptions;

    // only change value during unit testing
    // this field is only useful for preventing an extra delay in unit tests
    private boolean applySubscriptionDelay = true;

    private IGetEntityMap<String, CustomField, EmptyExecutionParameters> getAllCustomFields;
    private IGetEntity<Customer, GetCustomer.ExecutionParameters> getCustomer;
    private PermissionsHelper permissionsHelper;
    /**
     * Built once in the constructor and reused for every customer fetch, asking for the
     * twitter_user and facebook_user embeds.
     */
    private Embed customerEmbed;
    private Scheduler ioScheduler;
    private Scheduler mainThreadScheduler;

    // Loaded Data
    private Map<String, CustomField> customFields;
    /**
     * Both cached values stay null until a load reaches the matching step, and they keep their old
     * values across reloads until overwritten. A reload that fails after the custom-field step
     * therefore leaves new custom fields next to the previous customer.
     */
    private Customer customer;

    @Inject
    public CustomerDetailPresenter(IGetEntityMap<String, CustomField, EmptyExecutionParameters> getAllCustomFields,
                                   IGetEntity<Customer, GetCustomer.ExecutionParameters> getCustomer,
                                   PermissionsHelper permissionsHelper,
                                   Scheduler mainThreadScheduler, Scheduler ioScheduler) {
        this.getAllCustomFields = getAllCustomFields;
        this.getCustomer = getCustomer;
        this.permissionsHelper = permissionsHelper;
        this.mainThreadScheduler = mainThreadScheduler;
        this.ioScheduler = ioScheduler;

        customerEmbed = Embed.fields("twitter_user", "facebook_user");
    }

    /**
     * Test-only constructor: passing false makes load subscribe with a 0 ms delay instead of 300
     * ms; everything else is set up by the public constructor.
     */
    @VisibleForTesting
    CustomerDetailPresenter(IGetEntityMap<String, CustomField, EmptyExecutionParameters> getAllCustomFields,
                            IGetEntity<Customer, GetCustomer.ExecutionParameters> getCustomer,
                            PermissionsHelper permissionsHelper,
                            boolean applySubscriptionDelay, Scheduler mainThreadScheduler, Scheduler ioScheduler) {
        this(getAllCustomFields, getCustomer, permissionsHelper, mainThreadScheduler, ioScheduler);
        this.applySubscriptionDelay = applySubscriptionDelay;
    }

    @Override
    public void attach(IEntityDetailView<Customer> view) {
        this.view = view;
    }

    @Override
    public void load(long customerId) {
        // Without an attached view nothing is subscribed and no container is created.
        if (view != null) {
            // Each call replaces the container. reload unsubscribes the old container first,
            // whereas a repeated plain load leaves the earlier chain subscribed.
            subscriptions = new CompositeSubscription();
            view.loadStarted();

            // The permission value itself is discarded. Each value it emits starts the
            // custom-field fetch, and each map that fetch emits starts the customer fetch, so an
            // error at any step skips the rest of the chain and goes straight to the error
            // handler.
            subscriptions.add(permissionsHelper.hasPermission(PermissionWrapper.READ_CUSTOMER)
                    .flatMap(ignored -> getAllCustomFields.getEntityMapObservable(EmptyExecutionParameters.EMPTY_PARAMETERS))
                    .doOnNext(customFields -> this.customFields = customFields)
                    .flatMap(customFields -> getCustomer.getEntityObservable(new GetCustomer.ExecutionParameters(customerId, customerEmbed)))
                    .doOnNext(customer -> this.customer = customer)
                    .delaySubscription(applySubscriptionDelay ? 300L : 0L, TimeUnit.MILLISECONDS, ioScheduler)
                    .observeOn(mainThreadScheduler)
                    .subscribe(
                            result -> view.loadFinished(true),
                            throwable -> {
                                // This handler also receives errors from the permission check and
                                // the customer fetch, not only from the custom-field fetch.
                                Timber.d("Unable to retrieve custom fields");
                                view.loadError(throwable);
                            }));
        }
    }

    @Override
    public void reload(long customerId) {
        // Cancelling first stops a still-running earlier load from overwriting the cached fields
        // or calling the view once the new load has begun.
        unsubscribe();
        load(customerId);
    }

    @Override
    public Map<String, CustomField> getCustomFields() {
        // Returns null until a load has fetched the custom fields.
        return customFields;
    }

    @Override
    public Customer getLoadedEntity() {
        return customer;
    }

    @Override
    public void destroy() {
        // Unsubscribing comes before clearing the view because the lambdas read the view field
        // when they run; a callback arriving afterwards would find it null.
        unsubscribe();
        this.view = null;
    }

    private void unsubscribe() {
        SafeUtils.unsubscribeSafely(subscriptions);
    }
}
