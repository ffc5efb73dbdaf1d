/*
 * Shows a list of cases as one of three modes (filter, customer or company) and acts as the view
 * that an ICaseListPresenter drives. When attached, it registers with the presenter, takes a
 * customer or company from the EntityManager when the mode calls for one, sets up the toolbar and
 * asks for the first load. The presenter answers through loadStarted, loadFinished and loadError,
 * which switch between the progress bar, the recycler view, lazily inflated empty or error views
 * and a retry snackbar. The clearAdapterPending flag, set by refresh, makes the next successful
 * result replace the list instead of being appended to it. In filter mode a side drawer lists
 * filters, and choosing one resets the list and loads the cases for that filter.
 */
package com.melretix.android.presentation.ui.container;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ContainerCaseListBinding;
import com.melretix.android.domain.exception.NetworkConnectivityException;
import com.melretix.android.domain.exception.NoPermissionException;
import com.melretix.android.presentation.event.CaseUpdatedEvent;
import com.melretix.android.presentation.exception.UnrecoverableException;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.manager.AnalyticsManager;
import com.melretix.android.presentation.mvp.model.PermissionWrapper;
import com.melretix.android.presentation.mvp.presenter.ICaseListPresenter;
import com.melretix.android.presentation.mvp.view.ICaseListView;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.ui.adapters.CaseListAdapter;
import com.melretix.android.presentation.ui.observables.VerticalScrollObservable;
import com.melretix.android.presentation.ui.widget.EmptyView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.android.presentation.util.ViewUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Company;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Filter;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * onRefresh is registered as the refresh listener of both the main swipe layout and the no-cases
 * swipe layout, so a pull on either one runs the same reload.
 */
public class CaseListContainer extends FrameLayout
        implements ICaseListView {

    /**
     * Defaults to FILTER and may be replaced by the XML attribute or by setMode. It is read during
     * attach and on every load callback, so changing it after attach does not redo the toolbar or
     * drawer setup.
     */
    private ICaseListView.Mode mode = Mode.FILTER;

    @VisibleForTesting
    ContainerCaseListBinding binding;

    @VisibleForTesting
    View createCaseButton;

    @VisibleForTesting
    CaseListAdapter caseListAdapter;

    @VisibleForTesting
    EmptyView noAccessView;

    @VisibleForTesting
    EmptyView networkConnectivityErrorView;

    @VisibleForTesting
    EmptyView genericErrorView;

    @VisibleForTesting
    EmptyView noCasesView;

    /**
     * A new instance is created on each attach and unsubscribed on detach. The drawer
     * subscriptions and the error views add to it, so those may only run after onAttachedToWindow
     * has started.
     */
    @VisibleForTesting
    CompositeSubscription subscriptions;

    @VisibleForTesting
    SwipeRefreshLayout noCasesViewSwipeRefreshLayout;

    @Inject
    ICaseListPresenter presenter;

    @Inject
    AppNavigator appNavigator;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    PermissionsHelper permissionsHelper;

    @Inject
    ViewUtils viewUtils;

    /**
     * Read only in onAttachedToWindow, so it must be set before the view is attached for the
     * customer or company mode to take effect.
     */
    private EntityManager entityManager;

    private Customer customer;

    private Company company;

    private VerticalScrollObservable scrollObservable;

    /**
     * Set to true by refresh so that the next loadFinished clears the adapter before adding
     * results. loadFinished, loadError and showNoCasesView each set it back to false.
     */
    private boolean clearAdapterPending;

    /**
     * Holds the indefinite page-error snackbar so that the next loadStarted or successful load can
     * dismiss it.
     */
    private Snackbar pageErrorSnackbar;

    /**
     * This stub and the three below it are inflated only the first time the matching view is
     * shown.
     */
    private ViewStub noAccessViewStub;

    private ViewStub networkConnectivityErrorViewStub;

    private ViewStub genericErrorViewStub;

    private ViewStub noCasesViewStub;

    /**
     * Animates this container's child changes. Its APPEARING animator is also cloned to fade in
     * the no-cases view.
     */
    private LayoutTransition transition;

    /**
     * Picks which image, title and message set the no-cases view shows each time it appears.
     */
    private Random random;

    /**
     * Reads the mode before init runs, so the mode is already known when the layout is inflated
     * and the listeners are set up.
     */
    public CaseListContainer(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray ta = getContext()
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CaseListContainer, defStyleAttr, 0);
        if (ta != null) {
            // The attribute is taken as a Mode ordinal, so its values must stay in the same order
            // as the Mode enum; a value outside that range throws.
            mode = Mode.values()[ta.getInt(R.styleable.CaseListContainer_caseListMode, Mode.FILTER.ordinal())];
            ta.recycle();
        }
        // Must follow super and the mode read, because init injects the presenter and inflates the
        // binding that every other method uses.
        init();
    }

    public CaseListContainer(final Context context) {
        this(context, null, 0);
    }

    public CaseListContainer(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only stores the reference. The customer or company is fetched from it at the next attach.
     */
    public void setEntityManager(final EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    /**
     * The presenter is attached before any presenter call is made, and subscriptions are created
     * before initFilterDrawer adds to them. If the mode is CUSTOMER but the manager returns no
     * customer, the else branch runs: the avatar is hidden and the generic cases title is shown.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attach(this);
        subscriptions = new CompositeSubscription();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (ICaseListView.Mode.CUSTOMER == mode && entityManager != null && entityManager.getCustomer() != null) {
            // The field is assigned before setupToolbar because setupToolbar reads it to load the
            // avatar and to build the click listener.
            customer = entityManager.getCustomer();
            presenter.setCustomer(customer);
            getToolbar().setTitle(customer.getDisplayName());
            setupToolbar();
            binding.avatar.updateTransitionNames(customer.getId());
        } else if (ICaseListView.Mode.COMPANY == mode && entityManager != null && entityManager.getCompany() != null) {
            company = entityManager.getCompany();
            presenter.setCompany(company);
            getToolbar().setTitle(company.getName());
            setupToolbar();
            binding.avatar.updateTransitionNames(company.getId());
        } else {
            binding.avatarFrame.setVisibility(GONE);
            getToolbar().setTitle(R.string.cases);
        }
        // Passes true, the same flag refresh uses when it wants the progress bar instead of the
        // swipe spinner.
        presenter.load(true);

        // Done after the load request. It needs the subscriptions created above.
        if (Mode.FILTER == mode) {
            initFilterDrawer();
        }
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(final Mode mode) {
        this.mode = mode;
    }

    /**
     * Clears the drawer and error-view subscriptions and destroys the presenter. A later attach
     * builds new subscriptions and attaches again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SafeUtils.unsubscribeSafely(subscriptions);
        presenter.destroy();
    }

    /**
     * Turns the toolbar scroll flags back on and locks the filter drawer so the filter cannot
     * change during a load. With showProgress, every view except the progress bar is hidden.
     * Without it (a swipe refresh), the current list stays on screen. Any page-error snackbar is
     * dismissed either way.
     */
    @Override
    public void loadStarted(final boolean showProgress) {
        UiUtils.updateAppBarScrollFlags((AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams(), true);
        if (Mode.FILTER == mode) {
            lockFilterDrawer();
        }
        if (showProgress) {
            hideAllErrorEmptyViews();
            viewUtils.hideView(binding.recyclerView);
            viewUtils.hideView(binding.createCaseButton);
            viewUtils.fadeIn(binding.progressBar);
        }
        hidePageErrorSnackbar();
    }

    /**
     * Stops both spinners first. In filter mode it then refreshes the filter bar, unlocks the
     * drawer, reloads the drawer's filter list and checks the create-case permission. The button
     * is shown 200 ms after the check emits, it is hidden on NoPermissionException, and other
     * errors are only logged. In other modes the toolbar title gets the total count.
     */
    @Override
    public void loadFinished(final List<Case> cases, final int totalCases) {
        stopRefreshing();

        if (Mode.FILTER == mode) {
            updateFilterBar(presenter.getFilter());
            unlockFilterDrawer();
            binding.filterListContainer
                    .load(binding.filterDrawerLayout,
                            presenter.getFilters(),
                            presenter.getFilter());

            permissionsHelper.hasPermission(PermissionWrapper.ALL_CREATE_CASE)
                    .subscribe(has -> {
                        binding.createCaseButton.postDelayed(() -> {
                            UiUtils.showFab(binding.createCaseButton);
                        }, 200L);
                    }, throwable -> {
                        if (throwable instanceof NoPermissionException) {
                            binding.createCaseButton.setVisibility(GONE);
                        } else {
                            Timber.e(throwable, "An error occurred while checking all create case permission.");
                        }
                    });

        } else {
            updateToolbarTitle(totalCases);
        }

        // The no-cases view is shown when nothing is displayed yet or the list is being replaced;
        // an empty result for a later page keeps the cases already shown.
        if (caseListAdapter == null || caseListAdapter.getItemCount() == 0 || clearAdapterPending) {
            // After a pull-to-refresh (pending true) that returns no cases, the old rows are
            // cleared and the no-cases view replaces them. If 25 rows are shown and a later page
            // comes back empty, this branch is skipped and the rows stay.
            if (cases.isEmpty()) {
                if (caseListAdapter != null) {
                    caseListAdapter.clear();
                }
                showNoCasesView();
                return;
            }
        }

        hideAllErrorEmptyViews();
        hidePageErrorSnackbar();
        viewUtils.hideView(binding.progressBar);
        viewUtils.fadeIn(binding.recyclerView);

        // The adapter is created on the first non-empty result, using the presenter's labels from
        // that moment. A tapped case is passed to the presenter to display.
        if (caseListAdapter == null) {
            caseListAdapter =
                    new CaseListAdapter(presenter.getLabels()) {
                        @Override
                        protected void onCaseSelected(final Case deskCase) {
                            presenter.displayCase(getContext(), deskCase);
                        }
                    };
            binding.recyclerView.setAdapter(caseListAdapter);
        }

        // Clearing just before addAll makes a refreshed result replace the list, and resetting the
        // flag makes later pages append again.
        if (clearAdapterPending) {
            caseListAdapter.clear();
        }
        caseListAdapter.addAll(cases);
        clearAdapterPending = false;
    }

    /**
     * An indefinite snackbar anchored on the create-case button. It is not kept in
     * pageErrorSnackbar, so hidePageErrorSnackbar does not dismiss it.
     */
    @Override
    public void caseResolvedWithMacroPending(final Case deskCase) {
        Snackbar.make(binding.createCaseButton, R.string.snack_update_macro_case_pending, Snackbar.LENGTH_INDEFINITE)
                .show();
    }

    /**
     * Shows a short confirmation and updates the resolved case's row in the adapter.
     */
    @Override
    public void caseResolvedWithMacroSuccessfully(final Case deskCase) {
        Timber.d("Macro applied.");
        Snackbar.make(binding.createCaseButton, R.string.snack_case_macro_applied_resolved, Snackbar.LENGTH_SHORT)
                .show();
        caseListAdapter.caseUpdated(deskCase);
    }

    /**
     * Only logs the error and shows a snackbar. The list is left as it is.
     */
    @Override
    public void caseResolvedWithMacroFailed(@Nullable final Case deskCase, final Throwable error) {
        Timber.e(error, "An error occurred while updating the case macro.");
        Snackbar.make(binding.createCaseButton, R.string.snack_case_macro_update_error, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Shows a short confirmation and updates the case's row in the adapter.
     */
    @Override
    public void caseUpdatedSuccessfully(final Case deskCase) {
        Timber.d("Case updated.");
        Snackbar.make(binding.createCaseButton, R.string.toast_case_updated, Snackbar.LENGTH_SHORT).show();
        caseListAdapter.caseUpdated(deskCase);
    }

    /**
     * Only logs the error and shows a snackbar. The list is left as it is.
     */
    @Override
    public void caseUpdateFailed(@Nullable final Case deskCase, final Throwable error) {
        Timber.e(error, "An error occurred while updating the case.");
        Snackbar.make(binding.createCaseButton, R.string.toast_case_update_error, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Expands the app bar, drops any pending clear and stops the progress indicators, then picks
     * one outcome. NoPermissionException shows the no-access view. UnrecoverableException gives a
     * snackbar whose action calls retry, a full reload. A list that still has rows gives a
     * snackbar whose action reloads only the page. Otherwise a connectivity or generic error view
     * with a retry action is shown. For example, a network error while 20 cases are shown gives
     * the page snackbar, not the connectivity view.
     */
    @Override
    public void loadError(final Throwable error) {
        binding.appBar.setExpanded(true);
        Timber.e(error, "An error occurred while retrieving cases.");
        clearAdapterPending = false;
        binding.progressBar.setVisibility(GONE);
        stopRefreshing();

        if (error instanceof NoPermissionException) {
            showNoAccessView();
            return;
        }

        // avoid showing an empty view when appending the next page
        if (error instanceof UnrecoverableException) {
            pageErrorSnackbar = Snackbar.make(binding.createCaseButton,
                    R.string.page_load_error_message,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.btn_text_try_again, v -> {
                        retry();
                    });
            pageErrorSnackbar.show();
        } else if (caseListAdapter != null && caseListAdapter.getItemCount() > 0) {
            pageErrorSnackbar = Snackbar.make(binding.createCaseButton,
                    R.string.page_load_error_message,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.btn_text_try_again, v -> {
                        presenter.reloadPage();
                    });
            pageErrorSnackbar.show();
        } else if (error instanceof NetworkConnectivityException) {
            networkConnectivityErrorView = showErrorView(networkConnectivityErrorViewStub, networkConnectivityErrorView);
        } else {
            genericErrorView = showErrorView(genericErrorViewStub, genericErrorView);
        }
    }

    /**
     * Empties the list and the presenter's state. setSelectedFilter relies on this before loading
     * another filter.
     */
    @Override
    public void reset() {
        if (caseListAdapter != null) {
            caseListAdapter.clear();
        }
        if (presenter != null) {
            presenter.reset();
        }
    }

    /**
     * Created once on first request and then reused, always wrapping this container's recycler
     * view.
     */
    @Override
    public VerticalScrollObservable getScrollObservable() {
        if (scrollObservable == null) {
            scrollObservable = new VerticalScrollObservable(binding.recyclerView);
        }
        return scrollObservable;
    }

    /**
     * A swipe refresh keeps the list visible under the spinner, and the next result replaces it.
     */
    @Override
    public void onRefresh() {
        refresh(false);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    /**
     * Returns null when the create-case button is invisible or gone, so callers get a view only
     * when it is on screen.
     */
    @Override
    public View getFap() {
        return binding.createCaseButton.getVisibility() == VISIBLE ? binding.createCaseButton : null;
    }

    /**
     * Passes the updated case to the adapter. The event is ignored until the first non-empty load
     * has created the adapter.
     */
    public void onCaseEvent(final CaseUpdatedEvent event) {
        if (caseListAdapter != null) {
            caseListAdapter.caseUpdated(event.deskCase);
        }
    }

    /**
     * The back arrow finishes the hosting activity after its shared-element transition, and only
     * when the context is an Activity. In customer or company mode the avatar is loaded from the
     * field set during attach, and tapping it asks the presenter to open that entity.
     */
    private void setupToolbar() {
        getToolbar().setNavigationIcon(
                VectorDrawableCompat.create(getResources(), R.drawable.svg_back, null));
        getToolbar().setNavigationOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ActivityCompat.finishAfterTransition((Activity) getContext());
            }
        });

        if (mode == Mode.CUSTOMER) {
            binding.avatarFrame.setVisibility(VISIBLE);
            binding.avatar.loadAvatar(customer.getAvatar(), customer.getId(), customer.getDisplayName());
            binding.avatarFrame.setOnClickListener(view -> {
                presenter.onCustomerClicked(getContext(), customer, binding.avatar);
            });
        }
        else if (mode == Mode.COMPANY) {
            binding.avatarFrame.setVisibility(VISIBLE);
            binding.avatar.loadAvatar(company.getId(), company.getName());
            binding.avatarFrame.setOnClickListener(view -> {
                presenter.onCompanyClicked(getContext(), company, binding.avatar);
            });
        }
        else {
            binding.avatarFrame.setVisibility(GONE);
        }

    }

    /**
     * Adds the total to the title. A total of 12 in customer mode gives the customer's display
     * name followed by " (12)". Without a customer or company it uses the cases string with the
     * count.
     */
    private void updateToolbarTitle(final int totalCases) {
        if (mode == ICaseListView.Mode.CUSTOMER && customer != null) {
            getToolbar().setTitle(customer.getDisplayName()
                    + " (" + totalCases + ")");
        } else if (mode == ICaseListView.Mode.COMPANY && company != null) {
            getToolbar().setTitle(company.getName()
                    + " (" + totalCases + ")");
        }
        else {
            getToolbar().setTitle(getResources().getString(R.string.cases) + " (" + totalCases + ")");
        }

        // Ellipsize long titles in the middle so the case count stays visible
        final TextView toolbarTextView = findToolbarTextView();
        // The toolbar may not have a title TextView yet, so the ellipsize setting is skipped when
        // none is found.
        if (toolbarTextView != null) {
            toolbarTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        }
    }

    /**
     * Keeps the filter drawer closed and removes the filter bar's click handler, so the drawer
     * cannot be opened while cases load.
     */
    private void lockFilterDrawer() {
        binding.filterDrawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                GravityCompat.END);
        binding.filterBarFrame.setOnClickListener(null);
    }

    /**
     * Makes the drawer usable again, and a tap on the filter bar opens it and records an analytics
     * event.
     */
    private void unlockFilterDrawer() {
        binding.filterDrawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED,
                GravityCompat.END);
        binding.filterBarFrame.setOnClickListener(v -> {
            binding.filterListContainer.open(binding.filterDrawerLayout);
            analyticsManager.tagEventAgentOpenedCaseFilters();
        });
    }

    /**
     * The list shows each filter's count through Filter::getCaseCount and fills the full width.
     * Choosing a filter starts its load and then closes the drawer, and a close event from the
     * list closes the drawer. Both subscriptions end on detach.
     */
    private void initFilterDrawer() {
        binding.filterListContainer.setCallback(Filter::getCaseCount);
        UiUtils.setDrawerFullWidth(binding.filterDrawerLayout, binding.filterListContainer, getResources());
        subscriptions.add(
                binding.filterListContainer.filterSelected()
                        .subscribe(
                                filter -> {
                                    setSelectedFilter(filter);
                                    closeFilterContainer();
                                },
                                throwable -> {
                                    Timber.e(throwable, "An error occurred while selecting filter.");
                                })
        );
        subscriptions.add(
                binding.filterListContainer.filterClosed()
                        .subscribe(
                                aVoid -> closeFilterContainer(),
                                throwable -> {
                                    Timber.e("An error occurred while closing filter drawer.");
                                })
        );
        binding.filterListContainer.setTitle(R.string.case_filters);
    }

    /**
     * The order matters: reset clears the old rows, loadStarted(true) shows the progress bar and
     * locks the drawer, and the bar shows the new filter before its cases arrive.
     */
    private void setSelectedFilter(final Filter filter) {
        reset();
        loadStarted(true);
        updateFilterBar(filter);
        presenter.loadCasesForFilter(filter);
    }

    /**
     * Hidden when there is no filter or it has no name. A filter named Open with 7 cases reads
     * "Open (7)", with the digits formatted for the default locale.
     */
    private void updateFilterBar(final Filter filter) {
        if (filter == null || filter.getName() == null) {
            binding.filterBarFrame.setVisibility(GONE);
            return;
        }

        binding.filterBarText.setText(
                String.format(
                        Locale.getDefault(),
                        "%s (%d)",
                        filter.getName(),
                        filter.getCaseCount()
                )
        );
        binding.filterBarFrame.setVisibility(VISIBLE);
    }

    /**
     * Closes the filter drawer.
     */
    private void closeFilterContainer() {
        binding.filterListContainer.close(binding.filterDrawerLayout);
    }

    /**
     * Used by the error views' retry action and by the unrecoverable-error snackbar. It clears the
     * visible errors and reloads with the progress bar, and the next result replaces the list.
     */
    final void retry() {
        hideAllErrorEmptyViews();
        stopRefreshing();
        refresh(true);
    }

    /**
     * The flag is set before the load starts, so a result that arrives quickly still replaces the
     * list. The swipe spinner is shown only when no progress bar was requested.
     */
    private void refresh(final boolean showProgressBar) {
        clearAdapterPending = true;
        presenter.load(showProgressBar);
        if (!showProgressBar) {
            startRefreshing();
        }
    }

    /**
     * Injection comes first so the presenter and viewUtils exist before the click and refresh
     * listeners that use them are set. The layout is inflated straight into this container.
     */
    private void init() {
        DeskApplication.sessionComponent().inject(this);
        random = new Random();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.container_case_list, this, true);

        createCaseButton = binding.createCaseButton;
        createCaseButton.setOnClickListener(v -> presenter.onCreateCaseButtonClicked(getContext()));
        binding.swipeContainer.setOnRefreshListener(this);

        noAccessViewStub = binding.noAccessViewStub.getViewStub();
        networkConnectivityErrorViewStub = binding.networkConnectivityErrorViewStub.getViewStub();
        genericErrorViewStub = binding.genericErrorViewStub.getViewStub();
        noCasesViewStub = binding.noCasesViewStub.getViewStub();

        // Disable swipe refresh when tool bar scrolled under the status bar
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
                binding.swipeContainer.setEnabled(verticalOffset == 0)
        );

        // Offset the progress bar by half the action bar height
        final TypedValue tv = new TypedValue();
        if (getContext().getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            // The size is divided with integers before Math.round, so an odd height rounds down:
            // 169 px gives an 84 px top margin, and so does 168 px.
            final int actionBarHeightHalf = Math.round(TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics()) / 2);
            ((MarginLayoutParams)binding.progressBar.getLayoutParams()).setMargins(0, actionBarHeightHalf, 0, 0);
        }

        // Animates children being added or removed here. animateNoCasesView clones its APPEARING
        // animator.
        transition = new LayoutTransition();
        setLayoutTransition(transition);
    }

    /**
     * Returns the first TextView child of the toolbar, which holds the title once one is set, or
     * null if there is none.
     */
    private TextView findToolbarTextView() {
        for (int i = 0; i < binding.toolbar.getChildCount(); ++i) {
            final View child = binding.toolbar.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
        }
        return null;
    }

    /**
     * The no-access view gets no retry callback, so it shows only the fixed title and message.
     */
    private void showNoAccessView() {
        // Make the tool bar visible, otherwise the user cannot go back.
        UiUtils.updateAppBarScrollFlags(
                (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams(),
                false);
        noAccessView  = viewUtils.createErrorView(noAccessViewStub, noAccessView, subscriptions, null);
        noAccessView.setTitle(getContext().getString(R.string.crp_no_case_access_title));
        noAccessView.setMessage(getContext().getString(R.string.crp_no_case_access_message));
    }

    /**
     * Expands the app bar, turns off toolbar scrolling, hides the progress bar and stops both
     * spinners before the empty state appears. On first use it inflates the stub, registers the
     * refresh listener and fades the view in.
     */
    private void showNoCasesView() {
        binding.appBar.setExpanded(true);
        clearAdapterPending = false;
        UiUtils.updateAppBarScrollFlags(
                (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams(),
                false);
        binding.progressBar.setVisibility(GONE);

        stopRefreshing();
        if (noCasesViewSwipeRefreshLayout == null) {
            noCasesViewSwipeRefreshLayout = (SwipeRefreshLayout) noCasesViewStub.inflate();
            noCasesViewSwipeRefreshLayout.setOnRefreshListener(this);
            noCasesView = noCasesViewSwipeRefreshLayout.findViewById(R.id.no_cases_view);
            animateNoCasesView();
            // Set margin on noCasesViewSwipeRefreshLayout so swipe refresh
            // will always starts inside list bounds
            int actionBarHeight = binding.toolbar.getHeight();
            // In filter mode the filter bar sits under the toolbar too. For example, a 168 px
            // toolbar plus a 120 px filter bar gives a 288 px top margin.
            if (Mode.FILTER == mode) {
                actionBarHeight += getContext().getResources().getDimensionPixelSize(R.dimen.filter_bar_height);
            }
            ((MarginLayoutParams) noCasesViewSwipeRefreshLayout.getLayoutParams())
                    .setMargins(0, actionBarHeight, 0, 0);
        }

        // The three arrays are read at the same index, so the titles and messages arrays need at
        // least as many entries as the images array.
        final TypedArray images = getResources().obtainTypedArray(R.array.nces_images);
        final TypedArray titles = getResources().obtainTypedArray(R.array.nces_titles);
        final TypedArray messages = getResources().obtainTypedArray(R.array.nces_messages);

        // The index is uniform over the images array, so each call may show a different set.
        final int index = random.nextInt(images.length());
        noCasesView.setImage(images.getDrawable(index));
        // Handle case where user's name hasn't been confirmed by presenter
        final String title = titles.getString(index);
        if (title != null
                && presenter.getUser() != null
                && !TextUtils.isEmpty(presenter.getUser().getName())) {
            // Uses the title string as the format, with the first whitespace-separated word of the
            // user's name as the argument.
            noCasesView.setTitle(String.format(title, presenter.getUser().getName().split("\\s+")[0]));
        } else {
            noCasesView.setTitle(getContext().getResources().getString(R.string.all_clear_default));
        }
        noCasesView.setMessage(messages.getString(index));

        // Each TypedArray is recycled after use, once all three values have been read.
        images.recycle();
        titles.recycle();
        messages.recycle();

        // Fade in again when shown after being hidden
        if (noCasesViewSwipeRefreshLayout.getVisibility() != VISIBLE) {
            noCasesViewSwipeRefreshLayout.setVisibility(VISIBLE);
            animateNoCasesView();
        }
    }

    /**
     * The swipe layout starts fully transparent and is faded in by a clone of the APPEARING
     * animator. Cloning leaves the shared transition's own animator and its target unchanged.
     */
    private void animateNoCasesView() {
        noCasesViewSwipeRefreshLayout.setAlpha(0f);
        Animator animator = transition.getAnimator(LayoutTransition.APPEARING).clone();
        animator.setTarget(noCasesViewSwipeRefreshLayout);
        animator.start();
    }

    /**
     * Turns off toolbar scrolling so the back button stays reachable. The caller stores the
     * returned view in the same field it passed in, so the next call hands that view back, and the
     * retry action reloads through retry.
     */
    private EmptyView showErrorView(final ViewStub viewStub, final EmptyView errorView) {
        // Make the tool bar visible, otherwise the user cannot go back.
        UiUtils.updateAppBarScrollFlags(
                (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams(),
                false);
        return viewUtils.createErrorView(viewStub, errorView, subscriptions, this::retry);
    }

    /**
     * Hides the three error views and the no-cases layout together, so only one state shows after
     * a load or retry.
     */
    private void hideAllErrorEmptyViews() {
        viewUtils.hideView(genericErrorView);
        viewUtils.hideView(networkConnectivityErrorView);
        viewUtils.hideView(noAccessView);
        viewUtils.hideView(noCasesViewSwipeRefreshLayout);
    }

    /**
     * Turns on the main spinner only if it is not already refreshing.
     */
    private void startRefreshing() {
        if (!binding.swipeContainer.isRefreshing()) {
            binding.swipeContainer.setRefreshing(true);
        }
    }

    /**
     * Stops both spinners, since a pull on either layout starts the same reload.
     */
    private void stopRefreshing() {
        if (binding.swipeContainer.isRefreshing()) {
            binding.swipeContainer.setRefreshing(false);
        }
        if (noCasesViewSwipeRefreshLayout != null && noCasesViewSwipeRefreshLayout.isRefreshing()) {
            noCasesViewSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Clears the reference even when the snackbar is no longer shown, so a dismissed snackbar is
     * not kept.
     */
    private void hidePageErrorSnackbar() {
        if (pageErrorSnackbar != null) {
            if (pageErrorSnackbar.isShown()) {
                pageErrorSnackbar.dismiss();
            }
            pageErrorSnackbar = null;
        }
    }

    /**
     * Supplies the entity that the CUSTOMER and COMPANY modes list cases for. Either getter may
     * return null, and then the container shows the generic cases title without an avatar.
     */
    public interface EntityManager {

        @Nullable
        Customer getCustomer();

        @Nullable
        Company getCompany();
    }


}
