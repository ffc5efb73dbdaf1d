/*
 * Hosts the reply form for one case under a toolbar, picking a child reply form by case type and
 * wiring it to an injected presenter. load stores the case and builds the child; the child's
 * onReady asks the presenter for the draft, and the presenter answers through draftLoaded, which
 * enables the form, hands over accounts or mailboxes and fills in the draft. Attaching binds the
 * presenter and inflates the menu asynchronously; once inflated, send and resolve clicks go to the
 * child, whose callbacks validate, pass the reply to the presenter and finish the Activity.
 * Detaching saves a dirty, unsent draft before releasing subscriptions and the presenter.
 */
package com.melretix.android.presentation.ui.container;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ContainerCaseReplyBinding;
import com.melretix.android.presentation.mvp.presenter.ICaseReplyPresenter;
import com.melretix.android.presentation.mvp.view.ICaseReplyView;
import com.melretix.android.presentation.ui.interfaces.ICaseReplyCreator;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class CaseReplyContainer extends FrameLayout implements ICaseReplyView {

    @Inject ICaseReplyPresenter presenter;

    /**
     * Optional listener; onReady is only delivered when one has been set before menu inflation
     * completes.
     */
    private Callback callback;
    private ContainerCaseReplyBinding binding;
    /**
     * Created once in init, holds the menu inflation subscription and is unsubscribed on detach.
     */
    @VisibleForTesting CompositeSubscription subscriptions;
    /**
     * Null until load builds a form; the menu listener and detach both guard against null, while
     * draftLoaded expects load to have run first.
     */
    @VisibleForTesting ICaseReplyCreator childContainer;
    /**
     * Set by load and reused for draft loading, saving, sending and resolving.
     */
    @VisibleForTesting Case deskCase;
    /**
     * Set by a send or resolve click that will end the screen, so detach does not store the
     * outgoing reply as a draft.
     */
    @VisibleForTesting boolean isSending;

    /**
     * Both shorter constructors chain to the three-argument one, so init runs exactly once
     * whichever is used.
     */
    public CaseReplyContainer(Context context) {
        this(context, null);
    }

    public CaseReplyContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseReplyContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public interface Callback {

        /**
         * Called when the view is ready for interaction
         */
        void onReady();

    }

    /**
     * Set listener to receive state change events
     * @param callback the callback to receive events
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter is attached before the menu subscription starts, so it is ready by the
        // time clicks can reach the child.
        presenter.attach(this);
        inflateMenu();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (childContainer != null) {
            // Example: the agent types and leaves with back, so isSending is false and the dirty
            // draft is saved; after a valid send from an Activity, isSending is true and no draft
            // is written.
            if (!isSending && childContainer.isDraftDirty()) {
                presenter.updateDraft(deskCase, childContainer.getReply());
            }
        }

        // Subscriptions go first, so a pending menu inflation cannot fire onReady or install a
        // listener after the presenter is detached.
        SafeUtils.unsubscribeSafely(subscriptions);
        presenter.detach();

        super.onDetachedFromWindow();
    }

    /**
     * Get the toolbar.
     * @return the view's toolbar
     */
    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    /**
     * Load the container with a case.
     * @param deskCase the deskCase
     */
    @Override
    public void load(Case deskCase) {
        // The case must be stored before loadChildContainer, which switches on its type and passes
        // it to the new form.
        this.deskCase = deskCase;
        loadChildContainer();
    }

    /**
     * Consume an error that occurred while loading the container contents.
     * @param error the error
     */
    @Override
    public void loadError(Throwable error) {
        // Only the spinner is hidden; the form stays as it was, with no message shown.
        binding.progressBar.setVisibility(GONE);
    }

    /**
     * Update the container after the draft was retrieved.
     * @param deskCase the case
     * @param draft the draft reply
     */
    @Override
    public void draftLoaded(Case deskCase, Message draft) {
        binding.progressBar.setVisibility(GONE);

        // Order matters: the form receives the case and is enabled, gets any account or mailbox
        // list, then the draft is loaded and the menu updated.
        childContainer.setDeskCase(deskCase);
        childContainer.enableForm();

        // Only Twitter and email forms take extra presenter data; the other forms get just the
        // case and the draft.
        if (childContainer instanceof TwitterReplyContainer) {
            ((TwitterReplyContainer) childContainer).setTwitterAccounts(presenter.getTwitterAccounts());
        } else if (childContainer instanceof EmailReplyContainer) {
            ((EmailReplyContainer) childContainer).setOutboundMailboxes(presenter.getOutboundMailboxes());
        }

        childContainer.loadDraft(draft);
        updateMenu();
    }

    /**
     * Initialize the view.
     */
    private void init() {
        // Injection must happen here because onAttachedToWindow calls the presenter right away.
        DeskApplication.sessionComponent().inject(this);

        // Attaching to this frame makes the inflated layout the container's only direct child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.container_case_reply, this, true);

        subscriptions = new CompositeSubscription();
    }

    /**
     * Inflate the container's menu.
     */
    private void inflateMenu() {
        // The click listener is installed only inside the success callback, so menu taps do
        // nothing until inflation has finished.
        subscriptions.add(UiUtils.inflateMenuObservable(binding.toolbar, R.menu.case_reply)
                .subscribe(unused -> {
                    if (callback != null) {
                        callback.onReady();
                    }

                    binding.toolbar.setOnMenuItemClickListener(item -> {
                        if (childContainer != null) {
                            switch (item.getItemId()) {
                                case R.id.action_menu_send:
                                    // isSending mirrors the cases where the child's callback will
                                    // finish the Activity: a valid form in an Activity context;
                                    // handleSend runs either way so the form can react to invalid
                                    // input.
                                    if (getContext() instanceof Activity && childContainer.isValid()) {
                                        isSending = true;
                                    }
                                    childContainer.handleSend();
                                    return true;
                                case R.id.action_menu_send_resolve:
                                    if (getContext() instanceof Activity && childContainer.isValid()) {
                                        isSending = true;
                                    }
                                    childContainer.handleResolve();
                                    return true;
                            }
                        }

                        // Unknown item ids, or clicks before any form exists, are reported as not
                        // handled.
                        return false;
                    });
                }, throwable -> {
                    // On failure the error is only logged; onReady is never delivered and no click
                    // listener is set.
                    Timber.i("An error occurred while inflating the menu.");
                }));
    }

    /**
     * Load the appropriate reply container based on the case type.
     */
    @VisibleForTesting
    void loadChildContainer() {
        // Keeps the frame's first child and removes every later one, that is any earlier reply
        // form; with two children, one view at index 1 is removed.
        binding.containerFrame.removeViews(1, binding.containerFrame.getChildCount() - 1);

        // Each listed type creates its own form and toolbar title; any other type falls through
        // without creating a form or setting a title.
        switch (deskCase.getType()) {
            case EMAIL:
                childContainer = new EmailReplyContainer(getContext(), deskCase);
                getToolbar().setTitle(R.string.title_email_reply);
                break;
            case TWITTER:
                childContainer = new TwitterReplyContainer(getContext(), deskCase);
                getToolbar().setTitle(R.string.title_twitter_reply);
                break;
            case FACEBOOK:
                childContainer = new FacebookReplyContainer(getContext(), deskCase);
                getToolbar().setTitle(R.string.title_facebook_reply);
                break;
            case PHONE:
                childContainer = new PhoneReplyContainer(getContext(), deskCase);
                getToolbar().setTitle(R.string.title_call_log);
                break;
            case QNA:
                childContainer = new QnaReplyContainer(getContext(), deskCase);
                getToolbar().setTitle(R.string.title_q_and_a);
                break;
        }

        if (childContainer != null) {
            // onReady starts the draft round trip that ends in draftLoaded; send and resolve
            // re-check validity, so an invalid form neither reaches the presenter nor closes the
            // screen.
            childContainer.setCallback(new ICaseReplyCreator.Callback() {

                @Override
                public void onReady() {
                    presenter.loadDraft(deskCase);
                }

                @Override
                public void onSendReply() {
                    if (childContainer.isValid()) {
                        presenter.sendReply(deskCase, childContainer.getReply());
                        finish();
                    }
                }

                @Override
                public void onResolveCase() {
                    if (childContainer.isValid()) {
                        presenter.resolveCase(deskCase, childContainer.getReply());
                        finish();
                    }
                }
            });

            // The cast requires every reply form to be a FrameLayout; otherwise it throws
            // ClassCastException.
            binding.containerFrame.addView((FrameLayout) childContainer);
        }
    }

    /**
     * Finish the container when in a context of type {@link Activity}.
     */
    private void finish() {
        // Outside an Activity context nothing is closed and the view stays on screen.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.finish();
        }
    }

    private void updateMenu() {
        MenuItem sendMenuItem = binding.toolbar.getMenu().findItem(R.id.action_send);
        // findItem returns null when the menu holds no such item, so the item is only made visible
        // when present.
        if (sendMenuItem != null) {
            sendMenuItem.setVisible(true);
        }
    }

}
