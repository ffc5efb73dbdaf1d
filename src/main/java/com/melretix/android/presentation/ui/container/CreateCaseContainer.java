/*
 * Runs a multi-step case creation flow inside one Android view: the injected presenter loads a
 * view model, then the user picks a case type, searches for a customer, optionally creates or
 * edits that customer, and the presenter creates the case. Each step's child container is swapped
 * into a single frame with fade animations. Each transition unsubscribes the previous step's
 * streams before subscribing to the next child's. Back-button handling is resubscribed only after
 * a search or customer form child finishes animating in. All stream subscriptions are collected in
 * one composite that is cleared on detach and rebuilt on the next attach.
 */
package com.melretix.android.presentation.ui.container;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ContainerCreateCaseBinding;
import com.melretix.android.presentation.mvp.model.CaseTypeWrapper;
import com.melretix.android.presentation.mvp.model.CreateCaseViewModel;
import com.melretix.android.presentation.mvp.presenter.ICreateCasePresenter;
import com.melretix.android.presentation.mvp.view.ICreateCaseView;
import com.melretix.android.presentation.ui.interfaces.BackClickObservable;
import com.melretix.android.presentation.util.CustomerHelper;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Customer;
import com.jakewharton.rxbinding.view.RxView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class CreateCaseContainer extends FrameLayout implements IContainer, ICreateCaseView {

    /**
     * Inflated in init; gives access to the title text, loading progress, child frame and close
     * button.
     */
    private ContainerCreateCaseBinding binding;

    /**
     * Cleared on detach; an unsubscribed CompositeSubscription immediately unsubscribes anything
     * added to it later, so onAttachedToWindow builds a fresh one.
     */
    private CompositeSubscription subscriptions;

    /**
     * At most one back handler is live at a time; every transition cancels it first and re-creates
     * it only after the new child has animated in.
     */
    private Subscription backClickSubscription;
    /**
     * Kept as separate references so a step can cancel one stream while the composite still owns
     * all of them for detach.
     */
    private Subscription caseTypeSubscription;
    private Subscription customerSelectionSubscription;
    private Subscription createCustomerSelectionsSubscription;
    private Subscription createUpdateCustomerSubscription;

    /**
     * Fed by close button clicks in init; a subscriber only receives clicks that happen after it
     * subscribes.
     */
    private PublishSubject<Void> closeButtonClicks;

    /**
     * The case type container is built once and reused; the search container is set back to null
     * whenever the case type container animates in, so it is rebuilt with the newly chosen case
     * type.
     */
    private CaseTypeContainer caseTypeContainer;
    private CreateCaseCustomerSearchContainer customerSearchContainer;
    private CreateUpdateCustomerContainer createUpdateCustomerContainer;

    /**
     * Null until modelLoaded runs; the step methods below read it and so must only run after
     * loading.
     */
    private CreateCaseViewModel model;

    private ProgressDialog creatingCaseProgressDialog;

    /**
     * Set by the session component in init, before any lifecycle callback can reach the presenter.
     */
    @Inject ICreateCasePresenter presenter;

    public CreateCaseContainer(Context context) {
        this(context, null);
    }

    public CreateCaseContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so init runs exactly once for every construction
     * path.
     */
    public CreateCaseContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * ICreateCaseView implementation
     */

    @Override
    public void modelLoaded(CreateCaseViewModel model) {
        this.model = model;

        // Sets the title for the first step before the case type picker fades in.
        updateTitleForCaseType();

        // The picker is shown only once the spinner has faded to zero, so the two never appear
        // together.
        binding.createCaseProgress.animate().alpha(0).withEndAction(() -> {
            showCaseTypeContainer();
            binding.createCaseProgress.setVisibility(GONE);
        }).start();
    }

    @Override
    public void modelLoadError(Throwable e) {
        // Only logged; the loading progress stays on screen.
        Timber.e(e, "An error occurred while loading model.");
    }

    @Override
    public void creatingCase() {
        showCreatingCaseProgressDialog();
    }

    @Override
    public void caseCreated(Case created) {
        Timber.d("Case created successfully.");

        // Dismissed before navigation so the dialog does not outlive the finishing activity.
        dismissCreatingCaseProgressDialog();

        presenter.viewCase(getContext(), created);

        // Ends the flow only when hosted directly by an Activity; any other context leaves this
        // view in place.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void caseCreateError(Throwable e) {
        Timber.e(e, "An error occurred while creating case.");

        dismissCreatingCaseProgressDialog();

        Toast.makeText(getContext(), R.string.error_msg_case_create, Toast.LENGTH_LONG).show();
    }

    /**
     * End ICreateCaseView implementation
     */

    public Observable<Void> closeButtonClicks() {
        return closeButtonClicks;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Handles re-attachment after a previous detach cleared the composite.
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }

        // Attached before loading so the presenter has a view to deliver modelLoaded to.
        presenter.attach(this);
        presenter.loadModel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        presenter.detach();
        SafeUtils.unsubscribeSafely(subscriptions);
    }

    /*
     * Case type stuff
     */

    @VisibleForTesting
    final void showCaseTypeContainer() {
        // Disable back press
        SafeUtils.unsubscribeSafely(backClickSubscription);

        // The Twitter flag is read only on first creation, when the model is already loaded.
        if (caseTypeContainer == null) {
            caseTypeContainer = new CaseTypeContainer(getContext(), model.isTwitterEnabled());
        }

        replaceContainer(caseTypeContainer);

        // Discarding the search container after the picker is shown means the next case type
        // choice builds a search container for that type.
        caseTypeContainer.animateIn(() -> customerSearchContainer = null);

        caseTypeSubscription = caseTypeContainer.caseTypeSelections().subscribe(
                this::caseTypeSelected,
                error -> Timber.e(error, "An error occurred while selecting case type.")
        );

        subscriptions.add(caseTypeSubscription);
    }

    @VisibleForTesting
    final void caseTypeSelected(final CaseType caseType) {
        // The case type is stored before the search container is built, because its constructor
        // and the title read it from the model.
        model.setCaseType(caseType);

        showCustomerSearchContainer(true);
    }

    /*
     * Customer search stuff
     */

    private void showCustomerSearchContainer(final boolean animateCaseTypeContainer) {
        // Disable back press
        SafeUtils.unsubscribeSafely(backClickSubscription);
        // Stops case type picks from firing while the search step is active.
        SafeUtils.unsubscribeSafely(caseTypeSubscription);

        // Disable creating or updating customers from create update container
        SafeUtils.unsubscribeSafely(createUpdateCustomerSubscription);

        // Reused when returning from the customer form, since only the case type step resets it.
        if (customerSearchContainer == null) {
            customerSearchContainer = new CreateCaseCustomerSearchContainer(
                    getContext(),
                    model.getCaseType(),
                    model.isCreateCustomerEnabled());

        }

        updateTitleForCustomerSearch();

        // Swaps in the search child and enables back only after the outgoing child has animated
        // away.
        ICreateCaseChildContainer.AnimationFinishedCallback callback = () -> {

            replaceContainer(customerSearchContainer);

            customerSearchContainer.animateIn(() -> {
                // Enable back press
                if (getContext() instanceof BackClickObservable) {
                    BackClickObservable backClickObservable = (BackClickObservable) getContext();
                    // On back, the handler unsubscribes itself first so repeated presses during
                    // the animation cannot trigger a second transition.
                    backClickSubscription = backClickObservable.getBackButtonClickObservable().subscribe(
                            aVoid -> {
                                // Disable back press
                                SafeUtils.unsubscribeSafely(backClickSubscription);

                                updateTitleForCaseType();

                                // Back press animates current container out
                                customerSearchContainer.animateOut(CreateCaseContainer.this::showCaseTypeContainer);
                            },
                            error -> Timber.e(error, "An error occurred while handling back click.")
                    );
                    subscriptions.add(backClickSubscription);
                }
            });
        };

        // Animate the case type container out, or if returning from create/update container, just run callback
        if (animateCaseTypeContainer) {
            // True when coming from the case type step; false when returning from the customer
            // form, where the form has already animated out.
            caseTypeContainer.animateOut(callback);
        } else {
            callback.animationFinished();
        }

        // Subscribed immediately, not after the animation, and re-created on every call, since the
        // customer form step cancels these streams.
        customerSelectionSubscription = customerSearchContainer.customerSelections().subscribe(
                this::customerSelected,
                error -> Timber.e("An error occurred while handling customer selection")
        );

        subscriptions.add(customerSelectionSubscription);

        // Emits the optional filter string that seeds a new customer's form.
        createCustomerSelectionsSubscription = customerSearchContainer.createCustomerSelections().subscribe(
                this::showCreateCustomerContainer,
                error -> Timber.e(error, "An error occurred while handling create customer selection.")
        );

        subscriptions.add(createCustomerSelectionsSubscription);
    }

    /*
     * Customer selected/create/update stuff
     */

    @VisibleForTesting
    final void customerSelected(final Customer customer) {
        model.setCustomer(customer);

        // Three outcomes: a customer valid for the case type creates the case at once; an invalid
        // one opens the edit form if updates are allowed; otherwise an error dialog explains why
        // nothing happens.
        if (CustomerHelper.isValidCustomerForCaseType(customer, model.getCaseType())) {
            // Valid for case type, create case immediately
            createCase();
        } else if (model.isUpdateCustomerEnabled()) {
            // Invalid, but update allowed; allow updating customer
            showUpdateCustomerContainer(model.getCustomer());
        } else {
            // Invalid and update disabled; show error
            showCannotEditCustomerDialog();
        }
    }

    private void createCase() {
        presenter.createCase(getContext(), model.getCaseType(), model.getCustomer());
    }

    @VisibleForTesting
    final void showCreateCustomerContainer(@Nullable final String filter) {
        updateTitleForCustomerCreate();
        // Passes the search's filter along, which may be null.
        showCreateUpdateCustomerContainer(CreateUpdateCustomerContainer.create(
                getContext(), model.getCaseType(), filter, model.isTwitterEnabled()));
    }

    private void showUpdateCustomerContainer(@NonNull final Customer customer) {
        updateTitleForCustomerUpdate();
        showCreateUpdateCustomerContainer(CreateUpdateCustomerContainer.update(
                getContext(), model.getCaseType(), customer, model.isTwitterEnabled()));
    }

    /**
     * Back and search streams are cancelled first so neither can start another transition while
     * the form is shown.
     */
    private void showCreateUpdateCustomerContainer(@NonNull final CreateUpdateCustomerContainer container) {
        // Disable back press
        SafeUtils.unsubscribeSafely(backClickSubscription);

        // Disable search
        SafeUtils.unsubscribeSafely(customerSelectionSubscription);
        SafeUtils.unsubscribeSafely(createCustomerSelectionsSubscription);

        // Stored in a field because the back handler and the customers stream refer to it later.
        createUpdateCustomerContainer = container;

        // The search child animates out before the form replaces it in the frame.
        customerSearchContainer.animateOut(() -> {

            replaceContainer(createUpdateCustomerContainer);

            createUpdateCustomerContainer.animateIn(() -> {
                // Enable back press
                if (getContext() instanceof BackClickObservable) {
                    BackClickObservable backClickObservable = (BackClickObservable) getContext();
                    backClickSubscription = backClickObservable.getBackButtonClickObservable().subscribe(
                            aVoid -> {
                                // Disable back press
                                SafeUtils.unsubscribeSafely(backClickSubscription);

                                updateTitleForCustomerSearch();

                                // Passes false because the case type container is not on screen,
                                // so the cached search container is swapped back in directly.
                                createUpdateCustomerContainer.animateOut(() -> showCustomerSearchContainer(false));
                            },
                            error -> Timber.e(error, "An error occurred while handling back click.")
                    );
                    subscriptions.add(backClickSubscription);
                }
            });
        });

        // Customers saved in the form go through the same validation as searched ones before a
        // case is created.
        createUpdateCustomerSubscription = createUpdateCustomerContainer.customers().subscribe(
                this::customerSelected,
                error -> Timber.e("An error occurred while handling created customer")
        );

        subscriptions.add(createUpdateCustomerSubscription);
    }

    /*
     * View stuff
     */

    private void replaceContainer(View container) {
        // Clearing first keeps exactly one child in the frame.
        binding.createCaseContainerFrame.removeAllViews();
        binding.createCaseContainerFrame.addView(container);
    }

    /*
     * Progress dialog stuff
     */

    private void showCreatingCaseProgressDialog() {
        // A new dialog is built for each creation attempt.
        creatingCaseProgressDialog = getCreatingCaseProgressDialog();
        creatingCaseProgressDialog.show();
    }

    private void dismissCreatingCaseProgressDialog() {
        // The dialog exists only if creatingCase ran, so an error before that point skips the
        // dismissal.
        if (creatingCaseProgressDialog != null) {
            creatingCaseProgressDialog.dismiss();
        }
    }

    private ProgressDialog getCreatingCaseProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getContext().getString(R.string.progress_msg_creating_case));
        // Not cancelable, so the user cannot dismiss it while the case is being created.
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /*
     * Error dialog stuff
     */

    private void showCannotEditCustomerDialog() {
        StringBuilder message = new StringBuilder();
        // Only EMAIL and TWITTER add a specific reason; for example EMAIL yields the missing-email
        // text, a space, then the permission text, while other types show the permission text
        // alone.
        switch (model.getCaseType()) {
            case EMAIL:
                message.append(getResources().getString(R.string.error_msg_missing_email));
                break;
            case TWITTER:
                message.append(getResources().getString(R.string.error_msg_missing_twitter));
                break;
            default:
                // Nothing to do
                break;
        }

        // The separator is added only when a reason precedes the permission text.
        if (message.length() > 0) {
            message.append(" ");
        }

        message.append(getResources().getString(R.string.error_msg_no_edit_customer_permission));

        // The neutral button's null listener means it only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.error_title_case_create)
                .setMessage(message)
                .setNeutralButton(R.string.dialog_button_ok, null)
                .create()
                .show();
    }

    /*
     * Misc/shared stuff
     */

    private void updateTitleForCaseType() {
        updateTitle(getResources().getString(R.string.title_case_create));
    }

    private void updateTitleForCustomerSearch() {
        // The case type's display label is formatted into the search step's title.
        String caseTypeLabel = getResources().getString(CaseTypeWrapper.forType(model.getCaseType()).getLabelResId());
        String title = getResources().getString(R.string.title_create_case, caseTypeLabel);
        updateTitle(title);
    }

    private void updateTitleForCustomerCreate() {
        updateTitle(getResources().getString(R.string.title_create_customer));
    }

    private void updateTitleForCustomerUpdate() {
        updateTitle(getResources().getString(R.string.title_update_customer));
    }

    private void updateTitle(@NonNull final String newTitle) {
        // Skips the fade when the text would not change, avoiding a needless flicker.
        if (!StringUtils.isSame(newTitle, binding.titleText.getText().toString())) {
            // Fades out, swaps the text at zero alpha, then fades back in.
            binding.titleText.animate().alpha(0).withEndAction(
                    () -> {
                        binding.titleText.setText(newTitle);
                        binding.titleText.animate().alpha(1.0f).start();
                    }).start();
        }
    }

    /*
     * Init stuff
     */

    private void init() {
        // Injection runs first so the presenter is present before any attach callback.
        DeskApplication.sessionComponent().inject(this);

        // Passing true inflates the layout directly into this FrameLayout.
        binding = ContainerCreateCaseBinding.inflate(LayoutInflater.from(getContext()), this, true);

        closeButtonClicks = PublishSubject.create();

        // Maps each click to null to match the subject's Void type and forwards it to
        // closeButtonClicks subscribers.
        RxView.clicks(binding.createCaseCloseButton).map(ignored -> (Void) null)
                .subscribe(closeButtonClicks);

        // Created here so the isUnsubscribed check on first attach has a non-null composite.
        subscriptions = new CompositeSubscription();
    }

}
