/*
 * Drives a customer create/edit screen. Each action first tells the attached view that work has
 * started, then builds a Customer from the form strings through CustomerHelper and runs the
 * matching use-case observable, sending the result or error back to the view. Create and update
 * results are held for one second on the io scheduler and then delivered on the main scheduler.
 * All subscriptions share one CompositeSubscription that attach creates and detach releases.
 * attach must therefore come before any action call, and no action may follow detach, because the
 * view and that container are dereferenced without null checks.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.CreateCustomer;
import com.melretix.android.domain.usecase.impl.CreateTwitterUser;
import com.melretix.android.domain.usecase.impl.UpdateCustomer;
import com.melretix.android.presentation.mvp.presenter.ICreateUpdateCustomerPresenter;
import com.melretix.android.presentation.mvp.view.ICreateUpdateCustomerView;
import com.melretix.android.presentation.util.CustomerHelper;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.CustomerEmbedded;
import com.melretix.java.apiclient.model.TwitterUser;
import com.melretix.java.apiclient.model.TwitterUserLinks;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

public class CreateUpdateCustomerPresenter implements ICreateUpdateCustomerPresenter {

    /**
     * Set by attach and cleared by detach; every action method calls it directly, so it must be
     * non-null whenever they run.
     */
    @VisibleForTesting
    ICreateUpdateCustomerView view;

    /**
     * attach replaces this with a fresh container, so a second attach without a detach in between
     * drops the only reference to the earlier one.
     */
    @VisibleForTesting
    CompositeSubscription subscriptions;

    private ICreateEntity<Customer, CreateCustomer.ExecutionParameters> createCustomer;
    private IUpdateEntity<Customer, UpdateCustomer.ExecutionParameters> updateCustomer;
    private ICreateEntity<TwitterUser, CreateTwitterUser.ExecutionParameters> createTwitterUser;
    private Scheduler mainScheduler;
    private Scheduler ioScheduler;

    /**
     * Both schedulers are supplied by the caller: ioScheduler times the one-second delay and
     * mainScheduler receives create and update results.
     */
    public CreateUpdateCustomerPresenter(ICreateEntity<Customer, CreateCustomer.ExecutionParameters> createCustomer,
                                         IUpdateEntity<Customer, UpdateCustomer.ExecutionParameters> updateCustomer,
                                         ICreateEntity<TwitterUser, CreateTwitterUser.ExecutionParameters> createTwitterUser,
                                         Scheduler ioScheduler, Scheduler mainScheduler) {
        this.createCustomer = createCustomer;
        this.updateCustomer = updateCustomer;
        this.createTwitterUser = createTwitterUser;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    @Override
    public void attach(ICreateUpdateCustomerView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    /**
     * The callbacks were bound to the view when each call subscribed, so clearing this field alone
     * would not stop them; unsubscribing is what prevents late results from reaching the old view.
     */
    @Override
    public void detach() {
        this.view = null;
        SafeUtils.unsubscribeSafely(subscriptions);
    }

    @Override
    public void createCustomer(String firstName, String lastName, String primaryEmailAddress, String emailVendor, String primaryPhoneNumber, String phoneVendor) {
        view.creatingCustomer();

        Customer newCustomer = CustomerHelper.create(firstName, lastName, primaryEmailAddress,
                emailVendor, primaryPhoneNumber, phoneVendor);

        // The bound method references capture the view attached at call time. delay(1, SECONDS,
        // ioScheduler) holds the emission for one second on the io scheduler, and observeOn then
        // hands it to the main scheduler before customerCreated runs.
        subscriptions.add(createCustomer.getCreateEntityObservable(new CreateCustomer.ExecutionParameters(newCustomer))
                .delay(1L, TimeUnit.SECONDS, ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                        view::customerCreated,
                        view::createCustomerError));
    }

    @Override
    public void updateCustomer(long customerId, String firstName, String lastName, String primaryEmailAddress, String emailVendor, String primaryPhoneNumber, String phoneVendor) {
        view.updatingCustomer();

        Customer updateCustomer = CustomerHelper.create(firstName, lastName, primaryEmailAddress,
                emailVendor, primaryPhoneNumber, phoneVendor);

        // Follows the same pipeline as create, but the customer id is sent alongside the newly
        // built Customer so the use case can find the record to change.
        subscriptions.add(this.updateCustomer.getUpdateEntityObservable(new UpdateCustomer.ExecutionParameters(customerId, updateCustomer))
                .delay(1L, TimeUnit.SECONDS, ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                        view::customerUpdated,
                        view::updateCustomerError));
    }

    @Override
    public void createTwitterUser(Customer customer, String twitterUserHandle) {
        view.creatingTwitterUser();

        // The new TwitterUser is linked to its owner through the customer's self link. When the
        // use case emits the saved user, flatMap stores it in the customer's embedded data and
        // re-emits that same object, so the caller's instance is changed in place. No delay or
        // observeOn is applied here, so the view callbacks run on whichever scheduler the use-case
        // observable emits on.
        subscriptions.add(createTwitterUser.getCreateEntityObservable(new CreateTwitterUser.ExecutionParameters(getTwitterUser(customer, twitterUserHandle)))
                .flatMap(twitterUser -> {
                    // getEmbedded() is used without a null check, so the customer must already
                    // carry embedded data.
                    CustomerEmbedded ce = customer.getEmbedded();
                    ce.setTwitterUser(twitterUser);
                    return Observable.just(customer);
                }).subscribe(
                        view::twitterUserCreated,
                        view::createTwitterUserError));
    }

    /**
     * Builds an unsaved TwitterUser whose only link points at the owning customer; customer must
     * be non-null.
     */
    private TwitterUser getTwitterUser(Customer customer, String twitterUserHandle) {
        TwitterUser twitterUser = new TwitterUser();
        twitterUser.setHandle(twitterUserHandle);

        TwitterUserLinks tul = new TwitterUserLinks();
        tul.setCustomer(customer.getSelfLink());
        twitterUser.setLinks(tul);
        return twitterUser;
    }
}
