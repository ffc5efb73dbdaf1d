/*
 * Shows one support case as a FrameLayout, with a header, a message list, a details drawer, a
 * status popup, a floating action button and error or empty views. Every constructor calls init,
 * which injects dependencies, inflates the binding and wires all listeners. Callers then call
 * bindCase to set caseId, and onCreate attaches the presenter, starts the load and registers on
 * the event bus. The presenter reports back through the ICaseView callbacks. The viewModel stored
 * by loadFinished decides whether the case can be updated, which in turn drives the FAB, the
 * status popup and the draft shortcut. Scroll position, app bar offset and status popup state are
 * combined into the swipe-refresh enabled flag, and snackbars go through one delayed runnable so a
 * newer one cancels any not yet shown.
 */
package com.melretix.android.presentation.ui.container;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.CaseStatusListPopupItemBinding;
import com.melretix.android.databinding.ContainerCaseViewBinding;
import com.melretix.android.databinding.DialogMessageInfoBinding;
import com.melretix.android.domain.exception.NetworkConnectivityException;
import com.melretix.android.domain.exception.NoPermissionException;
import com.melretix.android.presentation.event.AppLifecycleEvent;
import com.melretix.android.presentation.mvp.model.CaseStatusWrapper;
import com.melretix.android.presentation.mvp.model.CaseViewModel;
import com.melretix.android.presentation.mvp.model.MessageViewModel;
import com.melretix.android.presentation.mvp.presenter.ICaseViewPresenter;
import com.melretix.android.presentation.mvp.view.ICaseView;
import com.melretix.android.presentation.ui.adapters.MessageListAdapter;
import com.melretix.android.presentation.ui.observables.VerticalScrollObservable;
import com.melretix.android.presentation.ui.widget.EmptyView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.android.presentation.util.ViewUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Message;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class CaseViewContainer extends FrameLayout implements ICaseView, ILifeCycleContainer {
    /**
     * Unit is milliseconds, since showSnackbar hands this value to View.postDelayed unchanged.
     */
    private static final long PENDING_SNACKBAR_DELAY = 300;

    /**
     * These three fields are filled by DeskApplication.sessionComponent().inject(this) at the
     * start of init, so they are null before init runs.
     */
    @Inject
    EventBus eventBus;
    @Inject
    ICaseViewPresenter presenter;
    @Inject
    ViewUtils viewUtils;

    /**
     * Null until the first loadFinished, and replaced on each later load; canUpdateCase,
     * updateBackgroundAndDividerColor and the status popup's item listener all check it for null
     * first.
     */
    private CaseViewModel viewModel;
    /**
     * Added to the current viewModel in loadFinished and reacts to a single binding property id.
     * On a change it recolors the recycler and divider, and if the list is still hidden it re-runs
     * loadFinished with the same model so the messages fade in.
     */
    private Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable
            .OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Generated binding id of the message list property
            if (14 == propertyId) {
                updateBackgroundAndDividerColor();

                // The recycler stays hidden when the last load had no messages or failed; calling
                // loadFinished again is harmless to the callback because loadFinished removes it
                // before adding it back.
                if (binding.messageRecycler.getVisibility() != VISIBLE) {
                    loadFinished(viewModel);
                }
            }
        }
    };

    /**
     * Adapter and layout manager are created once in init and shared by scrollToMessage,
     * onSubjectClicked and the draft indicator callback.
     */
    private MessageListAdapter messageListAdapter;
    private LinearLayoutManager messageLayoutManager;
    /**
     * Created lazily by getScrollObservable and set back to null by refresh, so the next caller
     * gets a fresh observable.
     */
    private VerticalScrollObservable scrollObservable;
    /**
     * Rebuilt by each loadFinished when the case is updatable and set to null by
     * destroyStatusListPopupWindow.
     */
    private ListPopupWindow statusPopupWindow;

    /**
     * Looked up by id in init, right after the binding is inflated into this view.
     */
    private ViewGroup caseReadOnlyHeader;
    private ViewGroup lockedContainer;
    private ViewGroup readOnlyContainer;
    /**
     * These empty and error views start null and are inflated from their ViewStubs the first time
     * they are needed; hideAllErrorEmptyViews passes them to viewUtils.hideView whether or not
     * they exist yet.
     */
    private EmptyView genericErrorView;
    private EmptyView networkConnectivityErrorView;
    private EmptyView noAccessView;
    private EmptyView noMessagesView;
    /**
     * The show action most recently posted by showSnackbar, kept so the next call can remove it
     * before it runs.
     */
    private Runnable nextSnackbar;

    /**
     * Pixel sizes read once in init. The collapsed values are the targets in animateLoadFinished
     * and the expanded values are the targets in showHiddenMessages.
     */
    private int caseHeaderContentMarginBottomExpanded;
    private int caseHeaderContentMarginBottomCollapsed;
    private int messageRecyclerPaddingTopExpanded;
    private int messageRecyclerPaddingTopCollapsed;
    /**
     * Colors resolved in init. The current values start at the expanded divider and the
     * transparent background, and updateBackgroundAndDividerColor rewrites them.
     */
    private int dividerColorExpanded;
    private int dividerColorCollapsed;
    private int currentDividerColor;
    private int dividerColorNote;
    private int recyclerBackgroundColorDefault;
    private int currentRecyclerBackgroundColor;
    private int recyclerBackgroundColorNote;

    /**
     * Set from the sign of dy in the recycler's scroll listener; a positive dy means the list
     * moved down.
     */
    private boolean scrollingDown;
    /**
     * True from the first touch on the status view until the popup is dismissed; while true, swipe
     * refresh is disabled.
     */
    private boolean statusWindowVisible;
    /**
     * Last vertical offset reported by the app bar; swipe refresh is allowed only while this is 0.
     */
    private int currentAppBarOffset;
    /**
     * Top in pixels of the recycler's first attached child, or 0 with no children. For example, a
     * child scrolled 40 px above the edge gives -40, which disables swipe refresh.
     */
    private int messageVerticalPosition;
    /**
     * Stays 0 until a bindCase call sets it. onCreate only starts a load for a positive value,
     * while refresh passes it to the presenter as it is.
     */
    private long caseId;
    /**
     * Measured once in the header's first global layout pass and used as the end height when the
     * read-only header is expanded.
     */
    private int readOnlyHeaderHeight;

    /**
     * Mirrors whether the FAB is shown, so showFap and hideFap only animate when the state
     * actually changes.
     */
    private boolean fapVisible;

    /**
     * Created by inflate in init; package-visible so tests in this package can reach the views.
     */
    @VisibleForTesting
    ContainerCaseViewBinding binding;
    /**
     * Created in init, handed to viewUtils.createErrorView for the error views, and unsubscribed
     * when the view is detached.
     */
    @VisibleForTesting
    CompositeSubscription subscriptions;
    Subscription backButtonClickSubscription;

    // Inflating in code
    public CaseViewContainer(Context context) {
        this(context, null);
    }

    // Inflating in xml
    public CaseViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Inflating in xml with style
    public CaseViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both shorter constructors delegate here, so init runs exactly once for every instance
        // however it is inflated.
        init();
    }


    @Override
    protected void onDetachedFromWindow() {
        // Releases what was collected in subscriptions through showErrorView; the presenter and
        // event bus are released separately in onDestroy.
        super.onDetachedFromWindow();
        SafeUtils.unsubscribeSafely(subscriptions);
    }

    /**
     * Null cases are ignored. Otherwise the id, header fields and avatar are filled from the given
     * case, while viewModel is left untouched.
     */
    @Override
    public void bindCase(Case deskCase) {
        if (deskCase != null) {
            caseId = deskCase.getId();

            bindCaseParams(deskCase);
            loadCustomerAvatar(deskCase.getCustomer());
        }
    }

    /**
     * Only the id is known here, so the subject is set to a single space rather than empty text.
     * Any id of 0 or below, for example -5, becomes an IllegalArgumentException that loadError
     * routes to the generic error view.
     */
    @Override
    public void bindCase(int caseId) {
        if (caseId > 0) {
            this.caseId = caseId;

            binding.setSubject(" ");
        } else {
            loadError(new IllegalArgumentException(caseId +
                    " is not a valid case id."));
        }
    }

    @Override
    public void onCreate() {
        presenter.attach(this);

        if (caseId > 0) {
            presenter.load(caseId);
        }

        // Registration lets onEvent refresh the case on foreground events until onDestroy
        // unregisters.
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        eventBus.unregister(this);
    }

    @Override
    public void loadStarted() {
        updateSwipeRefreshState();

        if (!binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            toggleDetailsState(false);
        }

        // Clears any error or empty view and hides the FAB at once, without animation.
        animateLoadStarted();
    }

    @Override
    public void loadFinished(CaseViewModel viewModel) {
        // Stops both loading indicators first, whichever of them started the load.
        binding.caseSwipeRefresh.setRefreshing(false);
        viewUtils.fadeOut(binding.progressBar);

        hideAllErrorEmptyViews();

        // Stored before anything below reads it; canUpdateCase, showFap and the status popup all
        // depend on this model.
        this.viewModel = viewModel;

        loadCustomerAvatar(viewModel.getCustomer());

        binding.setViewModel(viewModel);

        bindCaseParams(viewModel.getDeskCase());

        binding.caseDetailsContainer.load(viewModel.getDeskCase(), viewModel.getLabels(),
                viewModel.getAttachments(), viewModel.getSiteCustomFields(),
                viewModel.isCaseEditable(), viewModel.isReadOnly(),
                viewModel.isLockedBySomeoneElse(), viewModel.getCurrentUser());
        // Applies the pending binding values now rather than on the next frame, so the views
        // already show the new model when the visibility and animation choices below run.
        binding.executePendingBindings();

        updateSwipeRefreshState();
        toggleDetailsState(true);
        // An empty displayed list leaves the recycler hidden and shows the no-messages view; the
        // property callback calls loadFinished again once the message list property changes.
        if (viewModel.getDisplayedMessages().size() > 0) {
            animateLoadFinished();
        } else {
            showNoMessagesView();
        }

        // With the drawer open the header is covered, so a short toast tells the user the case was
        // refreshed.
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            Toast.makeText(getContext(), R.string.toast_case_refreshed, Toast.LENGTH_SHORT).show();
        }

        // The popup is rebuilt on every load that allows updates. Otherwise its touch listener is
        // removed and the status view is made non-clickable.
        if (canUpdateCase()) {
            setupStatusListPopupWindow();
        } else {
            destroyStatusListPopupWindow();
        }

        // Removing before adding keeps the callback registered once even when the same model is
        // passed in again by the callback itself.
        viewModel.removeOnPropertyChangedCallback(propertyChangedCallback);
        viewModel.addOnPropertyChangedCallback(propertyChangedCallback);
        updateBackgroundAndDividerColor();

        // Shows the FAB at once if the case is updatable, or hides it if a previously updatable
        // case no longer is.
        showFap(false);
    }

    @Override
    public void loadError(Throwable error) {
        Timber.e(error, "An error occurred while loading the case.");

        binding.caseSwipeRefresh.setRefreshing(false);
        viewUtils.fadeOut(binding.progressBar);

        showErrorView(error);
    }

    @Override
    public void noteCreatePending(final Message note) {
        showSnackbar(R.string.snack_create_note_pending, Snackbar.LENGTH_INDEFINITE,
                PENDING_SNACKBAR_DELAY);
    }

    @Override
    public void noteCreatedSuccessfully(final Message note) {
        Timber.d("Note created.");

        showSnackbar(R.string.toast_note_create, Snackbar.LENGTH_SHORT, 0, new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                scrollToMessage(note);
            }
        });
    }

    @Override
    public void noteCreateFailed(final Message note, Throwable error) {
        Timber.d(error, "An error occurred while creating note.");

        showSnackbar(R.string.toast_note_create_error, Snackbar.LENGTH_INDEFINITE, 0,
                R.string.btn_text_retry, (v) -> {
                    if (getContext() instanceof Activity) {
                        presenter.onCreateNoteFailed(getContext(), viewModel.getDeskCase(), note);
                    }
                });
    }

    @Override
    public void draftUpdatePending(Message draft) {
        showSnackbar(R.string.snack_update_draft_pending, Snackbar.LENGTH_INDEFINITE,
                PENDING_SNACKBAR_DELAY);
    }

    @Override
    public void draftUpdatedSuccessfully(final Message draft) {
        Timber.d("Draft updated.");

        showSnackbar(R.string.toast_draft_update, Snackbar.LENGTH_SHORT, 0, new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                scrollToMessage(draft);
            }
        });
    }

    @Override
    public void draftUpdateFailed(final Message draft, Throwable error) {
        Timber.e(error, "An error occurred while updating draft.");

        showSnackbar(R.string.toast_draft_update_error, Snackbar.LENGTH_INDEFINITE, 0,
                R.string.btn_text_retry, (v) -> {
                    if (getContext() instanceof Activity) {
                        presenter.onUpdateDraftFailed(getContext(), viewModel.getDeskCase(), draft);
                    }
                });
    }

    @Override
    public void replySendPending(Message reply) {
        showSnackbar(R.string.snack_send_reply_pending, Snackbar.LENGTH_INDEFINITE,
                PENDING_SNACKBAR_DELAY);
    }

    @Override
    public void replySentSuccessfully(final Message reply) {
        showSnackbar(R.string.toast_draft_sent, Snackbar.LENGTH_SHORT, 0, new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                scrollToMessage(reply);
            }
        });
    }

    @Override
    public void replySendFailed(final Message reply, Throwable error) {
        Timber.e(error, "An error occurred while sending reply.");

        showSnackbar(R.string.toast_case_update_error, Snackbar.LENGTH_INDEFINITE, 0,
                R.string.btn_text_retry, (v) -> {
                    if (getContext() instanceof Activity) {
                        presenter.onSendReplyFailed(getContext(), viewModel.getDeskCase(), reply);
                    }
                });
    }

    @Override
    public void resolveCaseWithReplyPending(Message reply) {
        showSnackbar(R.string.snack_resolve_with_reply, Snackbar.LENGTH_INDEFINITE,
                PENDING_SNACKBAR_DELAY);
    }

    @Override
    public void resolveCaseWithReplySuccessful(final Message reply) {
        showSnackbar(R.string.toast_draft_sent_resolved, Snackbar.LENGTH_SHORT, 0,
                new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        scrollToMessage(reply);
                    }
                });
    }

    @Override
    public void resolveCaseWithReplyFailed(final Message reply, Throwable error) {
        Timber.e(error, "An error occurred while resolving case with reply.");

        showSnackbar(R.string.toast_case_update_error, Snackbar.LENGTH_INDEFINITE, 0,
                R.string.btn_text_retry, (v) -> {
                    if (getContext() instanceof Activity) {
                        presenter.onSendReplyFailed(getContext(), viewModel.getDeskCase(), reply);
                    }
                });
    }

    @Override
    public void caseUpdatePending(Case updatedCase) {
        showSnackbar(R.string.snack_update_case_pending, Snackbar.LENGTH_INDEFINITE,
                PENDING_SNACKBAR_DELAY);
    }

    @Override
    public void caseUpdatedSuccessfully(Case updatedCase) {
        Timber.d("Case updated.");

        showSnackbar(R.string.toast_case_updated, Snackbar.LENGTH_SHORT, 0);
        bindCase(updatedCase);

        binding.caseDetailsContainer.reloadDetails(updatedCase);
    }

    @Override
    public void caseUpdateFailed(Case updatedCase, Throwable error) {
        Timber.e(error, "An error occurred while updating the case.");

        showSnackbar(R.string.toast_case_update_error, Snackbar.LENGTH_SHORT, 0);
    }

    @Override
    public void caseMacroUpdatePending(Case updatedCase) {
        showSnackbar(R.string.snack_update_macro_case_pending, Snackbar.LENGTH_INDEFINITE,
                PENDING_SNACKBAR_DELAY);
    }

    @Override
    public void caseMacroUpdatedSuccessfully(Case updatedCase) {
        Timber.d("Macro applied.");

        showSnackbar(R.string.snack_case_macro_updated, Snackbar.LENGTH_SHORT, 0);
        binding.caseDetailsContainer.reloadDetails(updatedCase);
    }

    @Override
    public void caseMacroUpdateFailed(Case updatedCase, Throwable error) {
        Timber.e(error, "An error occurred while updating the case macro.");

        showSnackbar(R.string.snack_case_macro_update_error, Snackbar.LENGTH_SHORT, 0);
    }

    @Override
    public void messageUpdatePending(Message updatedMessage) {
        showSnackbar(R.string.snack_update_message_pending,
                Snackbar.LENGTH_INDEFINITE, PENDING_SNACKBAR_DELAY);
    }

    @Override
    public void messageUpdatedSuccessfully(final Message updatedMessage) {
        showSnackbar(R.string.snack_update_message_successful, Snackbar.LENGTH_SHORT, 0,
                new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        scrollToMessage(updatedMessage);
                    }
                });
    }


    @Override
    public void messageUpdateFailed(final Message message, Throwable error) {
        Timber.e(error, "An error occurred while updating message");

        showSnackbar(R.string.snack_update_message_failed, Snackbar.LENGTH_SHORT, 0);
    }

    @Override
    public void exit() {
        ((Activity) getContext()).finish();
    }

    @Override
    public VerticalScrollObservable getScrollObservable() {
        if (scrollObservable == null) {
            scrollObservable = new VerticalScrollObservable(binding.messageRecycler);
        }
        return scrollObservable;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Subscribe
    public void onEvent(AppLifecycleEvent event) {
        if (AppLifecycleEvent.State.ENTERED_FOREGROUND == event.state) {
            Timber.d("App entered foreground. Refreshing case...");
            refresh();
        }
    }

    /* private helpers */

    @BindingAdapter({"messages"})
    public static void messagesUpdated(RecyclerView view, List<MessageViewModel> messages) {
        // Data binding calls this for the messages attribute on a RecyclerView. It is skipped
        // while the view has no adapter or the list is null, and it casts the adapter, so any
        // adapter other than MessageListAdapter throws ClassCastException.
        if (view.getAdapter() != null && messages != null) {
            ((MessageListAdapter) view.getAdapter()).messagesUpdated(messages);
        }
    }

    private void scrollToMessage(Message message) {
        // A negative position means the adapter has no item with this id, and the list does not
        // move.
        int position = messageListAdapter.getPositionById(message.getId());
        if (position >= 0) {
            messageLayoutManager.smoothScrollToPosition(binding.messageRecycler, null, position);
        }
    }

    private void bindCaseParams(Case deskCase) {
        binding.setCaseId(deskCase.getId());
        // Falls back to R.string.no_subject whenever StringUtils.isEmpty reports the subject
        // empty.
        binding.setSubject(!StringUtils.isEmpty(deskCase.getSubject()) ?
                deskCase.getSubject() : getContext().getString(R.string.no_subject));
        binding.setCreatedAt(deskCase.getCreatedAt());
        binding.setCaseType(deskCase.getType());
    }

    /* package */
    void refresh() {
        // A swipe has already turned the spinner on; the foreground event and error-view retries
        // have not, so it is turned on here.
        if (!binding.caseSwipeRefresh.isRefreshing()) {
            binding.caseSwipeRefresh.setRefreshing(true);
        }

        scrollObservable = null; // Need to regenerate new observable.
        // Passes caseId as it is, even 0 when no bindCase call has set it.
        presenter.refresh(caseId);
    }

    /**
     * Initializes the widget after inflating.
     */
    private void init() {
        // Injection must come first because the listeners wired below call presenter and
        // viewUtils.
        DeskApplication.sessionComponent().inject(this);
        subscriptions = new CompositeSubscription();

        // Attaching to this container (true) makes the findViewById lookups below work right away.
        binding = ContainerCaseViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.setContext(getContext());

        caseReadOnlyHeader = findViewById(R.id.case_read_only_header);
        lockedContainer = findViewById(R.id.locked_container);
        readOnlyContainer = findViewById(R.id.read_only_container);

        // Toolbar navigation button
        Drawable back = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable
                .ic_arrow_back_black).mutate());
        // The drawable was mutated before wrapping, so tinting it white here does not change other
        // users of the same resource.
        DrawableCompat.setTint(back, Color.WHITE);
        binding.toolbar.setNavigationIcon(back);

        // Also locks the details drawer closed before any case data exists.
        inflateMenu();

        binding.drawerLayout.addDrawerListener(new CloseDrawerOnBackListener(this));
        // Opening the drawer hides the FAB with animation; closing it asks showFap, which shows it
        // again only if the case is updatable.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                hideFap(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                showFap(true);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Message recycler
        messageListAdapter = new MessageListAdapter() {
            @Override
            protected void toggleBestAnswer(MessageViewModel messageViewModel) {
                presenter.toggleBestAnswer(messageViewModel.getMessage());
            }

            @Override
            protected void showMessageInfo(MessageViewModel messageViewModel) {
                showMessageInfoDialog(messageViewModel);
            }

            @Override
            protected void onDraftIndicatorClicked() {
                if (getContext() instanceof Activity && canUpdateCase()) {
                    presenter.onReplyButtonClicked(getContext());
                }
            }
        };
        messageLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.messageRecycler.setLayoutManager(messageLayoutManager);
        binding.messageRecycler.setAdapter(messageListAdapter);

        binding.messageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Downward scrolling hides the FAB and upward scrolling shows it; a dy of 0, as in
                // layout passes, leaves it alone.
                scrollingDown = dy > 0;

                if (dy != 0) {
                    if (scrollingDown) {
                        hideFap(true);
                    } else {
                        showFap(true);
                    }
                }

                // The recycler argument is also null-checked before the first child's top is read.
                messageVerticalPosition = recyclerView == null ||
                        recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                updateSwipeRefreshState();
            }
        });

        // Measures the read-only header while it is still laid out as visible, then hides it.
        // toggleReadOnlyHeaderVisibility later grows it back to this height.
        caseReadOnlyHeader.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Get read-only header height before hiding.
                        readOnlyHeaderHeight = caseReadOnlyHeader.getMeasuredHeight();

                        // Make read-only header hidden initially
                        caseReadOnlyHeader.setVisibility(GONE);

                        // Removing the listener makes the measure-and-hide step run only on the
                        // first layout pass; otherwise every later layout would hide the header
                        // again.
                        caseReadOnlyHeader.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });

        // AppBar scrolling
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The offset is 0 with the app bar fully expanded and negative as it collapses; any
            // nonzero value disables swipe refresh.
            currentAppBarOffset = verticalOffset;
            updateSwipeRefreshState();
        });

        // Swipe refresh layout
        binding.caseSwipeRefresh.setOnRefreshListener(this::refresh);

        // Pull-to-refresh goes to refresh. These offsets set where the spinner starts and ends,
        // with scaling enabled.
        int startOffset = getResources().getDimensionPixelSize(
                R.dimen.case_view_progress_view_offset_start);
        int endOffset = getResources().getDimensionPixelSize(
                R.dimen.case_view_progress_view_offset_end);
        binding.caseSwipeRefresh.setProgressViewOffset(true, startOffset, endOffset);

        // Resources
        caseHeaderContentMarginBottomExpanded = getResources().getDimensionPixelSize(
                R.dimen.case_header_content_margin_bottom_expanded);
        // The expanded and collapsed margins and paddings are the end values for the header and
        // list animations.
        caseHeaderContentMarginBottomCollapsed = getResources().getDimensionPixelSize(
                R.dimen.case_header_content_margin_bottom_collapsed);
        messageRecyclerPaddingTopExpanded = getResources().getDimensionPixelSize(
                R.dimen.message_recycler_padding_top_expanded);
        messageRecyclerPaddingTopCollapsed = getResources().getDimensionPixelSize(
                R.dimen.message_recycler_padding_top_collapsed);
        dividerColorExpanded = ContextCompat.getColor(getContext(), R.color
                .message_divider_color_expanded);
        dividerColorCollapsed = ContextCompat.getColor(getContext(), R.color
                .message_divider_color_collapsed);
        // The starting colors assume no note background and no hidden messages until
        // updateBackgroundAndDividerColor runs.
        currentDividerColor = dividerColorExpanded;
        dividerColorNote = ContextCompat.getColor(getContext(), R.color.note_divider_color);
        recyclerBackgroundColorDefault = Color.TRANSPARENT;
        currentRecyclerBackgroundColor = recyclerBackgroundColorDefault;
        recyclerBackgroundColorNote = ContextCompat.getColor(getContext(), R.color
                .note_background_color);

        UiUtils.setDrawerFullWidth(binding.drawerLayout, binding.caseDetailsContainer,
                getResources());

        // The drawer's navigation action closes the end drawer only when it is open.
        binding.caseDetailsContainer.setCallback(new CaseDetailsContainer.Callback() {
            @Override
            public void onNavigationOnClickListener() {
                if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                    binding.drawerLayout.closeDrawer(Gravity.END);
                }
            }

            @Override
            public void onReady() {
            }
        });


        // The note, reply and macro buttons get listeners only when the context is an Activity;
        // otherwise tapping them does nothing.
        if (getContext() instanceof Activity) {
            final Activity activity = (Activity) getContext();

            // Add note
            binding.noteButton.setOnClickListener((v) -> presenter.onNoteButtonClicked(activity));

            // Reply to an email
            binding.replyButton.setOnClickListener((v) ->
                    presenter.onReplyButtonClicked(activity));

            // Apply macros
            binding.macroButton.setOnClickListener((v) ->
                    presenter.onMacroButtonClicked(activity));
        }
    }

    private void showMessageInfoDialog(MessageViewModel messageViewModel) {
        // This local binding shadows the field and belongs only to the dialog.
        DialogMessageInfoBinding binding = DialogMessageInfoBinding
                .inflate(LayoutInflater.from(getContext()));
        binding.setModel(messageViewModel);
        new AlertDialog.Builder(getContext())
                .setView(binding.getRoot())
                .show();
    }

    private void setupStatusListPopupWindow() {
        // A new popup is built on every load where updates are allowed, anchored to the status
        // view and showing the editable statuses.
        statusPopupWindow = new ListPopupWindow(getContext());
        statusPopupWindow.setDropDownGravity(Gravity.LEFT);
        statusPopupWindow.setModal(true);
        statusPopupWindow.setContentWidth(getResources().getDimensionPixelSize(R.dimen
                .status_popup_window_content_size));
        statusPopupWindow.setAnchorView(binding.caseStatus);

        final StatusListAdapter adapter = new StatusListAdapter(getContext());
        statusPopupWindow.setAdapter(adapter);
        statusPopupWindow.setOnItemClickListener(
                (parent, view, position, id) -> {
                    // Picking the status the case already has sends nothing; for example, choosing
                    // the current status only closes the popup.
                    statusPopupWindow.dismiss();

                    CaseStatusWrapper wrapper = adapter.getItem(position);

                    if (viewModel != null && viewModel.getDeskCase() != null &&
                            viewModel.getDeskCase().getStatus() != wrapper.getStatus()) {
                        presenter.updateCaseStatus(wrapper.getStatus());
                    }
                });

        // Dismissing clears the flag set by the touch listener, so swipe refresh can come back on
        // if the other conditions allow it.
        statusPopupWindow.setOnDismissListener(() -> {
            statusWindowVisible = false;
            updateSwipeRefreshState();
        });

        // This ListPopupWindow helper opens the popup with a press-and-drag gesture on the status
        // view.
        final View.OnTouchListener dragToOpenListener = statusPopupWindow.createDragToOpenListener
                (binding.caseStatus);

        // The check is repeated on each click because an older popup stays in place until the next
        // loadFinished.
        binding.caseStatus.setOnClickListener((v) -> {
            if (canUpdateCase()) {
                statusPopupWindow.show();
            }
        });

        // Forwards touches to the drag listener and returns false, so the click listener above
        // still receives the tap.
        binding.caseStatus.setOnTouchListener((v, event) -> {
            if (canUpdateCase()) {
                statusWindowVisible = true;
                dragToOpenListener.onTouch(v, event);
                updateSwipeRefreshState();
            }
            return false;
        });
    }

    private void destroyStatusListPopupWindow() {
        // Removing the touch listener and clickability stops the popup from opening; the click
        // listener itself still checks canUpdateCase.
        binding.caseStatus.setOnTouchListener(null);
        binding.caseStatus.setClickable(false);
        statusPopupWindow = null;
    }

    private void inflateMenu() {
        // Toolbar menu button
        toggleDetailsState(false);

        // The menu is inflated through an observable, and the click listener is installed only
        // once inflation emits. Only the details item is handled: it opens the end drawer, and
        // every other item returns false.
        UiUtils.inflateMenuObservable(binding.toolbar, R.menu.menu_case_view)
                .subscribe((v) -> binding.toolbar.setOnMenuItemClickListener((item) -> {
                    boolean result = false;

                    switch (item.getItemId()) {
                        case R.id.action_details:
                            if (!binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                                binding.drawerLayout.openDrawer(Gravity.END);
                            }

                            result = true;
                            break;
                    }

                    return result;
                }), (throwable) -> Timber.i("An error occurred while inflating the menu."));
    }

    private void loadCustomerAvatar(Customer customer) {
        // A null customer removes the click listener, while the avatar image already shown is left
        // in place.
        if (customer != null) {
            binding.avatar.updateTransitionNames(customer.getId());
            binding.avatar.loadAvatar(customer.getAvatar(), customer.getId(), customer.getName());
            // The tap passes the customer and the avatar view to the presenter, so the next screen
            // can use the avatar's transition names.
            binding.avatar.setOnClickListener(
                    (imageView) -> presenter.onAvatarClicked(imageView.getContext(),
                            customer, binding.avatar));
        } else {
            binding.avatar.setOnClickListener(null);
        }
    }

    private void toggleDetailsState(boolean enabled) {
        // Enabled unlocks the end drawer and shows the details menu item; disabled locks the
        // drawer closed and hides the item. The null checks cover calls made before the menu has
        // finished inflating.
        if (enabled) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,
                    Gravity.END);

            MenuItem item = getToolbar().getMenu().findItem(R.id.action_details);
            if (item != null) {
                item.setVisible(true);
            }
        } else {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    Gravity.END);

            MenuItem item = getToolbar().getMenu().findItem(R.id.action_details);
            if (item != null) {
                item.setVisible(false);
            }
        }
    }

    private void toggleReadOnlyHeaderVisibility(boolean readOnly, boolean locked) {
        // For a read-only case, the header first grows from its current height to
        // readOnlyHeaderHeight, then the read-only banner fades, then the locked banner fades. For
        // example, with locked true the read-only banner fades to 0 and is set GONE, and the
        // locked banner becomes visible and fades to 1.
        if (readOnly) {
            // Locked shows the locked banner and hides the read-only banner; unlocked does the
            // reverse.
            ObjectAnimator lockedAnim = ObjectAnimator.ofFloat(lockedContainer, View.ALPHA,
                    locked ? 1f : 0f);
            lockedAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (locked) {
                        lockedContainer.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!locked) {
                        lockedContainer.setVisibility(GONE);
                    }
                }
            });

            ObjectAnimator readOnlyAnim = ObjectAnimator.ofFloat(readOnlyContainer, View.ALPHA,
                    locked ? 0f : 1f);
            readOnlyAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (!locked) {
                        readOnlyContainer.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (locked) {
                        readOnlyContainer.setVisibility(GONE);
                    }
                }
            });

            // A header that is not visible counts as 0 height, so it grows from nothing rather
            // than from a stale measured height.
            int currentHeight = caseReadOnlyHeader.getVisibility() == VISIBLE ?
                    caseReadOnlyHeader.getMeasuredHeight() : 0;
            ValueAnimator readOnlyHeaderAnim = ValueAnimator.ofInt(currentHeight,
                    readOnlyHeaderHeight);
            readOnlyHeaderAnim.addUpdateListener(this::onReadOnlyHeaderHeightAnimated);
            readOnlyHeaderAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    caseReadOnlyHeader.setVisibility(VISIBLE);
                }
            });

            AnimatorSet animation = new AnimatorSet();
            animation.playSequentially(readOnlyHeaderAnim, readOnlyAnim, lockedAnim);
            // AnimatorSet.setDuration applies to each child, so the three sequential steps take
            // 600 ms in all.
            animation.setDuration(200L);
            animation.start();
        } else {
            // For a case that is not read-only, both banners fade out and are set GONE, then the
            // header shrinks to 0 and is hidden.
            ObjectAnimator lockedAnim = ObjectAnimator.ofFloat(lockedContainer,
                    View.ALPHA, 0f);
            lockedAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    lockedContainer.setVisibility(GONE);
                }
            });

            ObjectAnimator readOnlyAnim = ObjectAnimator.ofFloat(readOnlyContainer,
                    View.ALPHA, 0f);
            readOnlyAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    readOnlyContainer.setVisibility(GONE);
                }
            });

            ValueAnimator readOnlyHeightAnim = ValueAnimator.ofInt(
                    caseReadOnlyHeader.getMeasuredHeight(), 0);
            readOnlyHeightAnim.addUpdateListener(this::onReadOnlyHeaderHeightCollapsed);
            readOnlyHeightAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    caseReadOnlyHeader.setVisibility(GONE);
                }
            });

            AnimatorSet animation = new AnimatorSet();
            animation.playSequentially(readOnlyAnim, lockedAnim, readOnlyHeightAnim);
            animation.setDuration(200L);
            animation.start();
        }

    }

    private void onReadOnlyHeaderHeightAnimated(ValueAnimator frame) {
        // Casts to LinearLayout.LayoutParams, so the header must sit inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) caseReadOnlyHeader
                .getLayoutParams();
        params.height = (Integer) frame.getAnimatedValue();
        caseReadOnlyHeader.setLayoutParams(params);
    }

    private void onReadOnlyHeaderHeightCollapsed(ValueAnimator frame) {
        // Works the same way as the expand listener above; it exists only for the collapse
        // animation.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) caseReadOnlyHeader
                .getLayoutParams();
        params.height = (Integer) frame.getAnimatedValue();
        caseReadOnlyHeader.setLayoutParams(params);
    }

    private boolean canUpdateCase() {
        // True only with a loaded model that is not read-only and allows case updates.
        return viewModel != null && !viewModel.isReadOnly() && viewModel
                .isUpdateCaseAllowed();
    }

    private void showSnackbar(@StringRes int message, int duration, long delay) {
        // The three shorter overloads fill the missing action or callback with 0 and null and
        // forward to the full method.
        showSnackbar(message, duration, delay, 0, null, null);
    }

    private void showSnackbar(@StringRes int message, int duration, long delay,
                              Snackbar.Callback callback) {
        showSnackbar(message, duration, delay, 0, null, callback);
    }

    private void showSnackbar(@StringRes int message, int duration, long delay,
                              @StringRes int actionMessage, OnClickListener actionListener) {
        showSnackbar(message, duration, delay, actionMessage, actionListener, null);
    }

    private void showSnackbar(@StringRes int message, int duration, long delay,
                              @StringRes int actionMessage, OnClickListener actionListener,
                              Snackbar.Callback callback) {
        // When the details drawer is open the snackbar is attached to the drawer layout so it
        // shows above the drawer; otherwise it is attached to the FAB.
        Snackbar snackbar = Snackbar.make(binding.drawerLayout.isDrawerOpen(Gravity.END) ?
                binding.drawerLayout : binding.fap, message, duration);
        // actionMessage is used only with a listener, so overloads that pass 0 get no action
        // button.
        if (actionListener != null) {
            snackbar.setAction(actionMessage, actionListener);
        }
        if (callback != null) {
            snackbar.setCallback(callback);
        }
        // Pending messages are posted after PENDING_SNACKBAR_DELAY (300 ms), so a quick result can
        // be shown without first flashing the pending text. Other messages pass a delay of 0 and
        // show on the next loop. A message not shown yet is cancelled by the next one.
        removeCallbacks(nextSnackbar);
        // The stored reference is what the next call passes to removeCallbacks, so only the latest
        // snackbar survives the delay.
        nextSnackbar = snackbar::show;
        postDelayed(nextSnackbar, delay);
    }

    private void showFap(boolean animated) {
        // Shows the FAB only when it is hidden and the case is updatable. If it is shown but
        // updates are no longer allowed, it is hidden at once; in other cases nothing changes.
        if (!fapVisible && canUpdateCase()) {
            if (animated) {
                UiUtils.translateFabIn(binding.fap);
            } else {
                UiUtils.showFab(binding.fap);
            }
            fapVisible = true;
        } else if (fapVisible && !canUpdateCase()) {
            hideFap(false);
        }
    }

    private void hideFap(boolean animated) {
        // Does nothing when the FAB is already hidden, so repeated downward scrolls do not restart
        // the animation.
        if (fapVisible) {
            if (animated) {
                UiUtils.translateFabOut(binding.fap);
            } else {
                UiUtils.hideFab(binding.fap);
            }
            fapVisible = false;
        }
    }

    private void updateSwipeRefreshState() {
        // Swipe refresh is on only when the status popup is not in use, the app bar is fully
        // expanded, and the list is either gone or its first child top is at 0 or below the edge.
        // For example, an app bar offset of -12 disables it.
        binding.caseSwipeRefresh.setEnabled(!statusWindowVisible && currentAppBarOffset == 0 &&
                (GONE == binding.messageRecycler.getVisibility() || messageVerticalPosition >= 0));
    }

    private void animateLoadStarted() {
        // Only resets views; the loading indicators themselves are started elsewhere.
        hideAllErrorEmptyViews();
        hideFap(false);
    }

    private void animateLoadFinished() {
        AnimatorSet animation = new AnimatorSet();

        // With hidden messages, the list padding and header margin shrink to their collapsed
        // values while the count badge scales to full size, all together, and the badge becomes
        // tappable.
        if (viewModel.getHiddenMessageCount() > 0) {
            ValueAnimator messageRecyclerPaddingTop = ValueAnimator.ofInt(
                    binding.messageRecycler.getPaddingTop(), messageRecyclerPaddingTopCollapsed);
            messageRecyclerPaddingTop.addUpdateListener(this::onPaddingTopAnimated);

            ViewGroup.MarginLayoutParams caseHeaderContentParams = (ViewGroup
                    .MarginLayoutParams) binding.caseHeaderContent.getLayoutParams();
            ValueAnimator caseHeaderMarginBottom = ValueAnimator.ofInt(
                    caseHeaderContentParams.bottomMargin, caseHeaderContentMarginBottomCollapsed);
            caseHeaderMarginBottom.addUpdateListener(
                    (frame -> onMarginBottomAnimated(caseHeaderContentParams, frame)));

            ObjectAnimator messageCountContainerScaleX = ObjectAnimator.ofFloat(
                    binding.messageCountContainer, View.SCALE_X, 1f);
            ObjectAnimator messageCountContainerScaleY = ObjectAnimator.ofFloat(
                    binding.messageCountContainer, View.SCALE_Y, 1f);

            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    binding.messageCountContainer.setVisibility(VISIBLE);
                }
            });

            animation.playTogether(messageRecyclerPaddingTop, caseHeaderMarginBottom,
                    messageCountContainerScaleX, messageCountContainerScaleY);

            binding.messageCountContainer.setOnClickListener(this::onMessageCountClicked);
        }

        // The fade-in has no ordering constraint, so it starts with the other animators in the
        // set; with no hidden messages it is the only one.
        ObjectAnimator recyclerFadeIn = ObjectAnimator.ofFloat(binding.messageRecycler, View.ALPHA,
                1f);
        recyclerFadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.messageRecycler.setVisibility(VISIBLE);
            }
        });

        animation.play(recyclerFadeIn);
        animation.setInterpolator(UiUtils.INTERPOLATOR);

        // The read-only or locked header animation runs only after the list has appeared.
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                toggleReadOnlyHeaderVisibility(viewModel.isReadOnly(),
                        viewModel.isLockedBySomeoneElse());
            }
        });
        animation.start();
    }

    private void onPaddingTopAnimated(ValueAnimator frame) {
        // Only the top padding changes; the other three sides are read back and kept.
        int paddingTop = (int) frame.getAnimatedValue();
        binding.messageRecycler.setPadding(binding.messageRecycler.getPaddingLeft(),
                paddingTop, binding.messageRecycler.getPaddingRight(),
                binding.messageRecycler.getPaddingBottom());
    }

    private void onMarginBottomAnimated(ViewGroup.MarginLayoutParams params, ValueAnimator frame) {
        params.bottomMargin = (int) frame.getAnimatedValue();
        binding.caseHeaderContent.setLayoutParams(params);
    }

    private void onMessageCountClicked(View messageCount) {
        // Expands the collapsed list into the full message list.
        showHiddenMessages();
    }

    private void showHiddenMessages() {
        // The count text is hidden at once; the badge then widens to the app bar divider's width,
        // turns 90 degrees on X and is set GONE at the end.
        binding.messageCount.setAlpha(0);

        ValueAnimator messageCountContainerWidth = ValueAnimator.ofInt(
                binding.messageCountContainer.getMeasuredWidth(),
                binding.appBarDivider.getMeasuredWidth());
        messageCountContainerWidth.addUpdateListener(this::onMessageCountWidthAnimated);

        AnimatorSet messageCountContainerAnim = new AnimatorSet();
        messageCountContainerAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.messageCountContainer.setVisibility(GONE);
            }
        });

        ObjectAnimator messageCountContainerRotationX = ObjectAnimator.ofFloat(
                binding.messageCountContainer, View.ROTATION_X, 90);
        ObjectAnimator messageCountFadeOut = ObjectAnimator.ofFloat(binding.messageCount, View.ALPHA, 0);

        messageCountContainerAnim.playTogether(messageCountContainerWidth,
                messageCountContainerRotationX, messageCountFadeOut);

        ViewGroup.MarginLayoutParams caseHeaderContentParams = (ViewGroup
                .MarginLayoutParams) binding.caseHeaderContent.getLayoutParams();
        // The header margin and the list padding return to their expanded values while the badge
        // animates.
        ValueAnimator caseHeaderMarginBottom = ValueAnimator.ofInt(
                caseHeaderContentParams.bottomMargin, caseHeaderContentMarginBottomExpanded);
        caseHeaderMarginBottom.addUpdateListener(
                (animation -> onHeaderMarginAnimated(caseHeaderContentParams, animation)));

        ValueAnimator messageRecyclerPaddingTop = ValueAnimator.ofInt(
                binding.messageRecycler.getPaddingTop(), messageRecyclerPaddingTopExpanded);
        messageRecyclerPaddingTop.addUpdateListener(this::onPaddingAnimated);

        AnimatorSet animation = new AnimatorSet();
        animation.playTogether(messageCountContainerAnim, messageRecyclerPaddingTop,
                caseHeaderMarginBottom);
        animation.setInterpolator(UiUtils.INTERPOLATOR);
        animation.start();

        // Colors are computed before displayAllMessages changes the model; the property callback
        // recomputes them if the message list property is notified.
        updateBackgroundAndDividerColor();

        // After the full list is shown, each subject tap expands the first message and scrolls to
        // the top.
        viewModel.displayAllMessages();

        // Make subject click listener to scroll messages to top
        RxView.clicks(binding.caseSubject)
                .subscribe(this::onSubjectClicked,
                        throwable -> Timber.w(throwable,
                                "An error occurred while handling subject click."));
    }

    private void onMessageCountWidthAnimated(ValueAnimator frame) {
        // Only the badge width changes; its height is left alone.
        int value = (int) frame.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = binding.messageCountContainer.getLayoutParams();
        layoutParams.width = value;
        binding.messageCountContainer.setLayoutParams(layoutParams);
    }

    private void onHeaderMarginAnimated(ViewGroup.MarginLayoutParams params, ValueAnimator frame) {
        // Same steps as onMarginBottomAnimated, used by the expand animation.
        params.bottomMargin = (int) frame.getAnimatedValue();
        binding.caseHeaderContent.setLayoutParams(params);
    }

    private void onPaddingAnimated(ValueAnimator frame) {
        // Same steps as onPaddingTopAnimated, used by the expand animation.
        int paddingTop = (int) frame.getAnimatedValue();
        binding.messageRecycler.setPadding(binding.messageRecycler.getPaddingLeft(),
                paddingTop, binding.messageRecycler.getPaddingRight(),
                binding.messageRecycler.getPaddingBottom());
    }

    private void onSubjectClicked(Object v) {
        // If the adapter has no view model at index 0, nothing is expanded, but the list still
        // scrolls to the top.
        MessageViewModel firstMessage = messageListAdapter.getViewModel(0);
        if (firstMessage != null) {
            firstMessage.setExpanded(true);
            messageListAdapter.notifyItemChanged(0);
        }

        messageLayoutManager.smoothScrollToPosition(binding.messageRecycler, null, 0);
    }

    private void updateBackgroundAndDividerColor() {
        // A single displayed note gets the note background and divider. Otherwise the background
        // is transparent and the divider is collapsed when any message is hidden; for example, 3
        // shown and 2 hidden gives the collapsed divider. A null model leaves the colors
        // unchanged.
        if (viewModel != null) {
            int totalDisplayedMessages = viewModel.getDisplayedMessages().size();
            int totalHiddenMessages = viewModel.getHiddenMessageCount();

            if (totalDisplayedMessages == 1 && viewModel.getDisplayedMessages().get(0).isNote()) {
                currentRecyclerBackgroundColor = recyclerBackgroundColorNote;
                currentDividerColor = dividerColorNote;
            } else {
                currentRecyclerBackgroundColor = recyclerBackgroundColorDefault;

                // Set the current dividerColorExpanded with consideration to hidden messages.
                currentDividerColor = totalHiddenMessages > 0 ? dividerColorCollapsed :
                        dividerColorExpanded;
            }

            binding.messageRecycler.setBackgroundColor(currentRecyclerBackgroundColor);
            binding.appBarDivider.setBackgroundColor(currentDividerColor);
        }
    }

    private void showErrorView(Throwable error) {
        // Alpha 0 makes a later animateLoadFinished fade the list in from fully transparent.
        binding.messageRecycler.setVisibility(GONE);
        binding.messageRecycler.setAlpha(0);

        // Missing permission also locks the details drawer; network errors and every other error
        // get separate views, each with a retry that calls refresh.
        if (error instanceof NoPermissionException) {
            toggleDetailsState(false);
            showNoAccessView();
        } else if (error instanceof NetworkConnectivityException) {
            networkConnectivityErrorView = showErrorView(binding.networkConnectivityErrorViewStub
                            .getViewStub(),
                    networkConnectivityErrorView);
        } else {
            genericErrorView = showErrorView(binding.genericErrorViewStub.getViewStub(),
                    genericErrorView);
        }
    }

    private void showNoAccessView() {
        // Inflated and given its texts only the first time; later calls reuse the view and fade it
        // in only if it is not already visible.
        if (noAccessView == null) {
            noAccessView = (EmptyView) binding.noAccessViewStub.getViewStub().inflate();
            noAccessView.setTitle(getContext().getString(R.string.crp_no_case_access_title));
            noAccessView.setMessage(getContext().getString(R.string.crp_no_case_access_message));
        }

        if (noAccessView.getVisibility() != VISIBLE) {
            viewUtils.fadeIn(noAccessView);
        }
    }

    private void showNoMessagesView() {
        // Inflated once from its stub, then only faded in when it is not already visible.
        if (noMessagesView == null) {
            noMessagesView = (EmptyView) binding.noMessagesViewStub.getViewStub().inflate();
        }

        if (noMessagesView.getVisibility() != VISIBLE) {
            viewUtils.fadeIn(noMessagesView);
        }
    }

    private EmptyView showErrorView(ViewStub viewStub, EmptyView errorView) {
        // The current view, null the first time, is passed along with refresh as the retry action;
        // the result is stored back so the stub is not inflated again.
        return viewUtils.createErrorView(viewStub, errorView, subscriptions, this::refresh);
    }

    private void hideAllErrorEmptyViews() {
        // Called before new content is shown, so at most the view chosen next stays visible.
        viewUtils.hideView(genericErrorView);
        viewUtils.hideView(networkConnectivityErrorView);
        viewUtils.hideView(noAccessView);
        viewUtils.hideView(noMessagesView);
    }

    /* package */
    static class StatusListAdapter extends ArrayAdapter<CaseStatusWrapper> {
        /**
         * Items come from CaseStatusWrapper.getEditableStatuses() and fill the status popup built
         * in setupStatusListPopupWindow.
         */
        StatusListAdapter(Context context) {
            super(context, R.layout.case_status_list_popup_item, CaseStatusWrapper
                    .getEditableStatuses());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated from the popup item layout and bound to the status at this
            // position.
            if (convertView == null) {
                CaseStatusListPopupItemBinding binding = CaseStatusListPopupItemBinding.inflate
                        (LayoutInflater.from(getContext()), parent, false);
                binding.setStatusWrapper(getItem(position));
                convertView = binding.getRoot();
            }
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Builds drop-down rows the same way as getView.
            if (convertView == null) {
                CaseStatusListPopupItemBinding binding = CaseStatusListPopupItemBinding.inflate
                        (LayoutInflater.from(getContext()), parent, false);
                binding.setStatusWrapper(getItem(position));
                convertView = binding.getRoot();
            }
            return convertView;
        }
    }
}
