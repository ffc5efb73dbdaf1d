/*
 * Drives a paginated case list for a view in one of three modes: a saved filter, one customer, or
 * one company. attach stores the view, registers on the event bus and creates the subscription
 * set, so it must come before load. load checks the READ_CASE permission, caches enabled case
 * labels and the current user, then binds the view's scroll events to page loads for the current
 * mode. In FILTER mode it first fetches the active filters and chooses one. Job events about
 * updated or macro-resolved cases reach the view only while the app is in the foreground, and
 * destroy or reset cancel all work.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.content.Context;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.jobQueue.ApplyMacroWithReplyJob;
import com.melretix.android.domain.jobQueue.UpdateCaseJob;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.IGetPaginatedEntityList;
import com.melretix.android.domain.usecase.impl.GetCases;
import com.melretix.android.presentation.event.AppLifecycleEvent;
import com.melretix.android.presentation.exception.UnrecoverableException;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.model.PermissionWrapper;
import com.melretix.android.presentation.mvp.presenter.ICaseListPresenter;
import com.melretix.android.presentation.mvp.view.ICaseListView;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Filter;
import com.melretix.java.apiclient.model.FilterLinks;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.LabelType;
import com.melretix.java.apiclient.model.User;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import static com.melretix.android.presentation.mvp.model.EmptyExecutionParameters.EMPTY_PARAMETERS;

public class CaseListPresenter implements ICaseListPresenter {

    /**
     * Null before attach and after destroy; load checks for this, but the bus handlers and page
     * callbacks use it directly.
     */
    @VisibleForTesting ICaseListView view;
    @VisibleForTesting CompositeSubscription subscriptions;
    /**
     * Starts true and is flipped by AppLifecycleEvent; it gates both job-event handlers.
     */
    @VisibleForTesting boolean isInForeground = true;

    /**
     * Null until a filter is chosen, and it stays null in CUSTOMER and COMPANY modes; when set,
     * loadCases keeps its case count in step with the server total.
     */
    @VisibleForTesting Filter currentFilter;
    /**
     * Filled by load with only enabled labels that apply to cases; null until that step emits.
     */
    private List<Label> labels;
    /**
     * Holds only active filters; filled in FILTER mode only.
     */
    private List<Filter> filters;
    /**
     * Must be set before pages load in CUSTOMER mode, because getCasesObservableForMode reads its
     * id.
     */
    private Customer customer;
    /**
     * Must be set before pages load in COMPANY mode, for the same reason.
     */
    private Company company;
    /**
     * Cached by load and handed to the case-create screen, so it is null if that button is used
     * before load finishes.
     */
    private User user;

    private IGetEntityList<Label, EmptyExecutionParameters> getLabels;
    private IGetEntityList<Filter, EmptyExecutionParameters> getCaseFilters;
    private IGetPaginatedEntityList<Case, GetCases.ExecutionParameters> getCases;
    private IGetEntity<User, EmptyExecutionParameters> getCurrentUser;
    private PermissionsHelper permissionsHelper;
    private AnalyticsManager analyticsManager;
    private AppNavigator appNavigator;
    private EventBus eventBus;
    private DeskNotificationManager deskNotificationManager;

    public CaseListPresenter(IGetEntityList<Label, EmptyExecutionParameters> getLabels,
            IGetEntityList<Filter, EmptyExecutionParameters> getCaseFilters,
            IGetPaginatedEntityList<Case, GetCases.ExecutionParameters> getCases,
            IGetEntity<User, EmptyExecutionParameters> getCurrentUser,
            PermissionsHelper permissionsHelper, AnalyticsManager analyticsManager,
            AppNavigator appNavigator, EventBus eventBus,
            DeskNotificationManager deskNotificationManager) {
        this.getLabels = getLabels;
        this.getCaseFilters = getCaseFilters;
        this.getCases = getCases;
        this.getCurrentUser = getCurrentUser;
        this.permissionsHelper = permissionsHelper;
        this.analyticsManager = analyticsManager;
        this.appNavigator = appNavigator;
        this.eventBus = eventBus;
        this.deskNotificationManager = deskNotificationManager;
    }

    @Override
    public void attach(ICaseListView view) {
        this.view = view;

        SafeUtils.registerSafely(eventBus, this);
        // load and loadCasesForFilter add to this set, so neither can run before attach.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void load(boolean showProgress) {
        if (view == null) {
            return;
        }

        view.loadStarted(showProgress);
        // The permission value itself is not inspected: any emission moves the chain on, and only
        // an error stops it. Each step caches its result in a field before the next starts, so
        // labels and user are set by the time loadCasesForType runs. Any error along the chain,
        // not only a permission failure, reaches the same callback and view.loadError.
        subscriptions.add(permissionsHelper.hasPermission(PermissionWrapper.READ_CASE)
                .flatMap(
                        ignored -> getLabels.getEntityListObservable(EMPTY_PARAMETERS).flatMap(
                                Observable::from)
                                .filter(Label::getEnabled)
                                .filter(label -> label.getTypes().contains(LabelType.CASE))
                                .toList())
                .doOnNext(labels -> CaseListPresenter.this.labels = labels)
                .flatMap(
                        ignored -> getCurrentUser.getEntityObservable(EMPTY_PARAMETERS))
                .doOnNext(user -> CaseListPresenter.this.user = user)
                .subscribe(ignored -> loadCasesForType(), throwable -> {
                    Timber.d("User does not have view cases permission.");
                    view.loadError(throwable);
                }));
    }

    @Override
    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    @Override
    public void setCompany(Company company) {
        this.company = company;
    }

    @Override
    public void destroy() {
        unsubscribe();
        SafeUtils.unregisterSafely(eventBus, this);
        view = null;
    }

    @Override
    public void reset() {
        // Cancels the scroll binding and all requests, then makes a fresh set so load can run
        // again; the view and the bus registration are left as they are.
        unsubscribe();

        subscriptions = new CompositeSubscription();
    }

    @Override
    public Filter getFilter() {
        return currentFilter;
    }

    @Override
    public List<Label> getLabels() {
        return labels;
    }

    @Override
    public List<Filter> getFilters() {
        return filters;
    }

    @Override
    public void loadCasesForFilter(Filter filter) {
        // The filter is stored even when null, but a null filter skips analytics and scroll
        // binding.
        this.currentFilter = filter;
        if (filter != null) {
            // Each page number emitted by the view's scroll observable is passed to loadCases.
            analyticsManager.tagEventAgentViewedCaseFilter(filter.getName());

            // subscribeTo releases getCases' earlier scroll subscription, so a filter change does
            // not stack another scroll listener.
            subscriptions.add(getCases.subscribeTo(view.getScrollObservable()).subscribe(
                    this::loadCases, throwable -> {
                        Timber.e(throwable,
                                "An error occurred while setting up the scroll observable");
                        view.loadError(new UnrecoverableException());
                    }));
        }
    }

    @Override
    public void reloadPage() {
        // Requests the page getCases last recorded as current, in whatever mode the view is in.
        loadCases(getCases.getCurrentPage());
    }

    @Override
    public void onCreateCaseButtonClicked(Context context) {
        appNavigator.navigateToCaseCreate(context, this.user);
    }

    @Override
    public void displayCase(Context context, Case entity) {
        appNavigator.navigateToCaseView(context, entity);
    }

    @Override
    public void onCustomerClicked(Context context, Customer customer, AvatarView avatarView) {
        appNavigator.navigateToCustomerDetail(context, customer, avatarView);
    }

    @Override
    public void onCompanyClicked(Context context, Company company, AvatarView avatarView) {
        appNavigator.navigateToCompanyDetail(context, company, avatarView);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    @Subscribe
    public void onEvent(AppLifecycleEvent event) {
        // Any state other than ENTERED_BACKGROUND counts as foreground, so entering the foreground
        // re-enables the job-event handlers.
        isInForeground = !AppLifecycleEvent.State.ENTERED_BACKGROUND.equals(event.state);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ApplyMacroWithReplyJob.Event event) {
        if (CaseStatus.RESOLVED == event.updatedCase.getStatus() && isInForeground) {
            deskNotificationManager.cancelNotificationForRequest(event.hashCode());
            // The event is removed from the sticky store once shown, so a presenter that
            // registers later is not handed it again.
            eventBus.removeStickyEvent(event);

            // Any status not listed here still cancels the notification and clears the sticky
            // event, but leaves the view unchanged.
            switch (event.status) {
                case RUNNING:
                    view.caseResolvedWithMacroPending(event.updatedCase);
                    break;
                case COMPLETED:
                    view.caseResolvedWithMacroSuccessfully(event.updatedCase);
                    break;
                case FAILED:
                    view.caseResolvedWithMacroFailed(event.updatedCase, event.error);
                    break;
            }
        }
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateCaseJob.Event event) {
        if (isInForeground) {
            deskNotificationManager.cancelNotificationForRequest(event.hashCode());

            // Statuses other than COMPLETED and FAILED still cancel the notification but show
            // nothing.
            switch (event.status) {
                case COMPLETED:
                    view.caseUpdatedSuccessfully(event.updatedCase);
                    break;
                case FAILED:
                    view.caseUpdateFailed(event.updatedCase, event.error);
                    break;
            }
        }
    }

    @Override
    public User getUser() {
        return this.user;
    }

    private void loadCasesForType() {
        // FILTER mode must load filters before it can bind scrolling; customer and company modes
        // bind at once.
        switch (view.getMode()) {
            case FILTER:
                subscriptions.add(getCaseFilters.getEntityListObservable(EMPTY_PARAMETERS).flatMap(
                        Observable::from)
                        .filter(Filter::getActive)
                        .toList()
                        .doOnNext(filters -> CaseListPresenter.this.filters = filters)
                        .flatMap(filters -> {
                            // On a reload, the selected filter is replaced by the freshly loaded
                            // instance with the same id, so its links and count are current. If no
                            // id matches, the old instance is kept.
                            if (currentFilter != null) {
                                // swap in the freshly loaded instance of the selected filter
                                for (Filter filter : filters) {
                                    if (currentFilter.getId() == filter.getId()) {
                                        currentFilter = filter;
                                        break;
                                    }
                                }

                                return Observable.just(currentFilter);
                            } else {
                                // The first active filter is the default. With no active filters,
                                // get(0) throws inside flatMap and RxJava routes the exception to
                                // the error callback, so the view receives loadError.
                                currentFilter = filters.get(0);

                                return Observable.just(currentFilter);
                            }
                        })
                        .subscribe(
                                this::loadCasesForFilter,
                                throwable -> {
                                    Timber.d("User does not have view cases permission.");
                                    view.loadError(throwable);
                                }));
                break;
            case CUSTOMER:
            case COMPANY:
                // This binds the same way loadCasesForFilter does, but leaves currentFilter
                // untouched.
                subscriptions.add(getCases.subscribeTo(view.getScrollObservable()).subscribe(
                        this::loadCases, throwable -> {
                            Timber.e(throwable,
                                    "An error occurred while setting up the scroll observable");
                            view.loadError(new UnrecoverableException());
                        }));
                break;
        }
    }

    @VisibleForTesting
    void loadCases(int page) {
        // After each page, if the server total differs from the filter's stored count, the count
        // in the filter's links is overwritten. For example, if a filter stored 40 and the page
        // reports 42 total entries, the filter's cases count becomes 42. No update happens when no
        // filter is selected.
        subscriptions.add(getCasesObservableForMode(page).doOnNext(cases -> {
            int totalEntries = getCases.getTotalEntries();
            if (currentFilter != null && totalEntries != currentFilter.getCaseCount()) {
                FilterLinks links = currentFilter.getLinks();
                links.getCases().setCount(totalEntries);
            }
        })
                .subscribe(cases -> view.loadFinished(cases, getCases.getTotalEntries()),
                        view::loadError));
    }

    private Observable<List<Case>> getCasesObservableForMode(int page) {
        // The mode is read again for each page, so a view that changes mode between pages gets
        // requests for its new mode.
        switch (view.getMode()) {
            case CUSTOMER:
                return getCases.getEntityListObservable(
                        new GetCases.ExecutionParameters(page).customerId(
                                customer.getId()));

            case COMPANY:
                return getCases.getEntityListObservable(
                        new GetCases.ExecutionParameters(page).companyId(
                                company.getId()));

            case FILTER:
            // Any mode not listed, and FILTER itself, query by currentFilter, which may be null
            // here.
            default:
                return getCases.getEntityListObservable(
                        new GetCases.ExecutionParameters(page).filter(currentFilter));
        }
    }

    private void unsubscribe() {
        // getCases is released first, which drops its hold on the view's scroll observable, and
        // the composite set is cancelled after it.
        SafeUtils.unsubscribeSafely(getCases);
        SafeUtils.unsubscribeSafely(subscriptions);
    }
}
