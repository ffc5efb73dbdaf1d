/*
 * Presenter for a screen that creates a case for a customer. attach must run before loadModel or
 * createCase, since both add to the subscription container and call the view that attach sets.
 * loadModel chains two permission checks and a Twitter account lookup into a view model that the
 * view receives on the main scheduler. createCase creates the case, fetches it again by id and
 * then reports to the view. detach clears the view and passes the container to
 * SafeUtils.unsubscribeSafely.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.content.Context;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.CreateCaseForCustomer;
import com.melretix.android.domain.usecase.impl.GetCase;
import com.melretix.android.domain.usecase.impl.GetTwitterAccounts;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.injector.annotation.qualifier.IoThread;
import com.melretix.android.presentation.injector.annotation.qualifier.MainThread;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.model.CreateCaseViewModel;
import com.melretix.android.presentation.mvp.model.PermissionWrapper;
import com.melretix.android.presentation.mvp.presenter.ICreateCasePresenter;
import com.melretix.android.presentation.mvp.view.ICreateCaseView;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.util.CaseHelper;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.TwitterAccount;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

public class CreateCasePresenter implements ICreateCasePresenter {
    private PermissionsHelper permissionsHelper;
    private IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters> getTwitterAccounts;
    private ICreateEntity<Case, CreateCaseForCustomer.ExecutionParameters> createCase;
    private IGetEntity<Case, GetCase.ExecutionParameters> getCase;
    private AppNavigator appNavigator;
    private AnalyticsManager analyticsManager;
    /**
     * The IO scheduler is used only for the delay in loadModel, and the main scheduler only for
     * its observeOn.
     */
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;
    @VisibleForTesting
    ICreateCaseView view;
    @VisibleForTesting
    CompositeSubscription subscriptions;
    @VisibleForTesting
    CreateCaseViewModel viewModel;

    public CreateCasePresenter(PermissionsHelper permissionsHelper,
                               IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters> getTwitterAccounts,
                               ICreateEntity<Case, CreateCaseForCustomer.ExecutionParameters> createCase,
                               IGetEntity<Case, GetCase.ExecutionParameters> getCase,
                               AppNavigator appNavigator,
                               AnalyticsManager analyticsManager,
                               @IoThread Scheduler ioScheduler,
                               @MainThread Scheduler mainScheduler) {
        this.permissionsHelper = permissionsHelper;
        this.getTwitterAccounts = getTwitterAccounts;
        this.createCase = createCase;
        this.getCase = getCase;
        this.appNavigator = appNavigator;
        this.analyticsManager = analyticsManager;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    @Override
    public void attach(ICreateCaseView view) {
        this.view = view;
        // Starting with a new container after a previous detach lets later loads and creations be
        // tracked again.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void loadModel() {
        // A new model is built on each load, so flags from an earlier load never carry over.
        viewModel = new CreateCaseViewModel();
        // A failed permission check counts as false, so that feature is disabled and the load goes
        // on. An error from the Twitter account fetch is not caught and reaches modelLoadError.
        // Twitter is enabled only when the list is not empty: zero accounts gives false, one gives
        // true. The 500 ms delay runs on the IO scheduler, and observeOn then moves the view
        // callbacks to the main scheduler.
        subscriptions.add(permissionsHelper.hasPermission(PermissionWrapper.UPDATE_CUSTOMER)
                .onErrorReturn(throwable -> false)
                .doOnNext(viewModel::setUpdateCustomerEnabled)
                .flatMap(ignored -> permissionsHelper.hasPermission(PermissionWrapper.CREATE_CUSTOMER)
                        .onErrorReturn(throwable -> false))
                .doOnNext(viewModel::setCreateCustomerEnabled)
                .flatMap(ignored -> getTwitterAccounts.getEntityListObservable(new GetTwitterAccounts.ExecutionParameters()))
                .doOnNext(twitterAccounts -> viewModel.setTwitterEnabled(twitterAccounts.size() > 0))
                .flatMap(ignored -> Observable.just(viewModel))
                .delay(500, TimeUnit.MILLISECONDS, ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(view::modelLoaded, view::modelLoadError));
    }

    @Override
    public void detach() {
        // The view method references given to subscribe captured the view object when they were
        // created. Nulling this field alone does not stop those callbacks.
        this.view = null;
        SafeUtils.unsubscribeSafely(subscriptions);
    }

    @Override
    public void createCase(Context context, CaseType caseType, Customer customer) {
        // The view is told before the request starts, so it can show progress.
        view.creatingCase();
        // The view receives the case fetched again by the returned id, not the object the create
        // call returned. The analytics event is tagged only after that fetch succeeds. No
        // observeOn is applied here, so callbacks run on whatever thread the observables emit on.
        subscriptions.add(createCase.getCreateEntityObservable(new CreateCaseForCustomer.ExecutionParameters(
                customer.getId(),
                CaseHelper.create(context, caseType, customer)
        )).flatMap(createdCase -> getCase.getEntityObservable(new GetCase.ExecutionParameters(createdCase.getId())))
                .subscribe(deskCase -> {
                    view.caseCreated(deskCase);
                    analyticsManager.tagEventAgentCreatedCase();
                }, view::caseCreateError));
    }

    @Override
    public void viewCase(Context context, Case deskCase) {
        // Navigation is delegated to the navigator and adds no subscription.
        appNavigator.navigateToReplyWithBackstack(context, deskCase);
    }

}
