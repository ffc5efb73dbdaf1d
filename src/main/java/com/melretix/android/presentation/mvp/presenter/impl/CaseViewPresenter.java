/*
 * Presents one support case: it loads the case and its related data in one chained Rx sequence,
 * keeps a repeating lock on the case while the app is in the foreground, and applies results from
 * background jobs that arrive as EventBus events. Calls are expected in this order: attach, then
 * load, then optionally refresh, then destroy. Destroy unlocks the case, cancels all
 * subscriptions, unregisters from the bus and drops the view and the viewModel. The loader, the
 * lock timer and the event handlers all read and write the same viewModel, subscriptions and
 * foreground state.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.content.Context;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.jobQueue.ApplyMacroWithReplyJob;
import com.melretix.android.domain.jobQueue.CreateNoteJob;
import com.melretix.android.domain.jobQueue.ResolveCaseWithReplyJob;
import com.melretix.android.domain.jobQueue.SendReplyJob;
import com.melretix.android.domain.jobQueue.UpdateCaseJob;
import com.melretix.android.domain.jobQueue.UpdateDraftJob;
import com.melretix.android.domain.jobQueue.UpdateMessageJob;
import com.melretix.android.domain.model.JobStatus;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.IGetEntityMap;
import com.melretix.android.domain.usecase.IGetPaginatedEntityList;
import com.melretix.android.domain.usecase.IUpdateEntity;
import com.melretix.android.domain.usecase.impl.GetAttachments;
import com.melretix.android.domain.usecase.impl.GetCase;
import com.melretix.android.domain.usecase.impl.GetCaseFeed;
import com.melretix.android.domain.usecase.impl.LockCase;
import com.melretix.android.domain.usecase.impl.UnlockCase;
import com.melretix.android.presentation.event.AppLifecycleEvent;
import com.melretix.android.presentation.event.CaseUpdatedEvent;
import com.melretix.android.presentation.event.DraftCreatedEvent;
import com.melretix.android.presentation.helpers.PermissionsHelper;
import com.melretix.android.presentation.injector.annotation.qualifier.MainThread;
import com.melretix.android.presentation.manager.AttachmentManager;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.mvp.model.AttachmentViewModel;
import com.melretix.android.presentation.mvp.model.CaseViewModel;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.model.PermissionWrapper;
import com.melretix.android.presentation.mvp.presenter.ICaseViewPresenter;
import com.melretix.android.presentation.mvp.view.ICaseView;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.ui.widget.AvatarView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.util.Constants;
import com.melretix.java.apiclient.model.Attachment;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Embed;
import com.melretix.java.apiclient.model.Fields;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.LabelType;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.SortDirection;
import com.melretix.java.apiclient.model.User;
import com.path.android.jobqueue.JobManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class CaseViewPresenter implements ICaseViewPresenter {

    /**
     * Works out to 2 min minus 10 s, which is 120000 - 10000 = 110000 ms. lockCase uses this value
     * both as the renewal period and as how far ahead each lock runs, so each request locks until
     * now + 110000 ms and is repeated every 110000 ms.
     */
    @VisibleForTesting
    static final long CASE_LOCK_DURATION = TimeUnit.MILLISECONDS.convert(2, TimeUnit.MINUTES)
            - TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS);

    /** Dependencies */
    private EventBus eventBus;
    private IGetEntity<Case, GetCase.ExecutionParameters> getCase;
    private IGetEntityList<User, EmptyExecutionParameters> getUsers;
    private IGetEntityList<Label, EmptyExecutionParameters> getLabels;
    private IUpdateEntity<Case, LockCase.ExecutionParameters> lockCase;
    private IUpdateEntity<Case, UnlockCase.ExecutionParameters> unlockCase;
    private IGetEntityList<Attachment, GetAttachments.ExecutionParameters> getAttachments;
    private IGetPaginatedEntityList<Message, GetCaseFeed.ExecutionParameters> getCaseFeed;
    private IGetEntity<User, EmptyExecutionParameters> getCurrentUser;
    private PermissionsHelper permissionsHelper;
    private DeskNotificationManager deskNotificationManager;
    private IGetEntityMap<String, CustomField, EmptyExecutionParameters> getCustomFields;
    private JobManager jobManager;
    private AppNavigator appNavigator;
    private AttachmentManager attachmentManager;
    private Scheduler mainScheduler;

    /** View */
    @VisibleForTesting
    ICaseView view;

    /** Data */
    @VisibleForTesting
    CompositeSubscription subscriptions;
    /**
     * Created lazily by load and kept across refresh, so a reload updates the existing model. It
     * is set to null only in destroy, and most handlers treat null as meaning no case is shown.
     */
    @VisibleForTesting
    CaseViewModel viewModel;
    /**
     * Cleared on ENTERED_BACKGROUND and set again on any other lifecycle state. Most job-event
     * handlers ignore events while it is false.
     */
    @VisibleForTesting
    boolean isInForeground = true;
    /**
     * Handle to the repeating lock timer. It is also held in subscriptions, so unsubscribe() stops
     * renewal too.
     */
    private Subscription lockSubscription;
    /**
     * Set only when going to the background stopped a running renewal. On return to the foreground
     * the lock is retaken only if this is set, so a read-only case is never locked on resume.
     */
    private boolean lockRenewalPaused;
    /**
     * The embed and fields settings are sent with every lock and unlock request, so the returned
     * Case has the same shape as the one load fetched.
     */
    private Embed embedFields = Constants.CASE_EMBED_FIELDS;
    private Fields fields = Constants.CASE_QUERY_FIELDS;

    @SuppressWarnings("unchecked")
    public CaseViewPresenter(EventBus eventBus,
                             IGetEntity<Case, GetCase.ExecutionParameters> getCase,
                             IGetEntityList<User, EmptyExecutionParameters> getUsers,
                             IGetEntityList<Label, EmptyExecutionParameters> getLabels,
                             IUpdateEntity<Case, LockCase.ExecutionParameters> lockCase,
                             IUpdateEntity<Case, UnlockCase.ExecutionParameters> unlockCase,
                             IGetEntityList<Attachment, GetAttachments.ExecutionParameters> getAttachments,
                             IGetPaginatedEntityList<Message, GetCaseFeed.ExecutionParameters> getCaseFeed,
                             IGetEntity<User, EmptyExecutionParameters> getCurrentUser,
                             PermissionsHelper permissionsHelper,
                             DeskNotificationManager deskNotificationManager,
                             IGetEntityMap<String, CustomField, EmptyExecutionParameters> getCustomFields,
                             JobManager jobManager,
                             AppNavigator appNavigator,
                             AttachmentManager attachmentManager,
                             @MainThread Scheduler mainScheduler) {
        this.eventBus = eventBus;
        this.getCase = getCase;
        this.getUsers = getUsers;
        this.getLabels = getLabels;
        this.lockCase = lockCase;
        this.unlockCase = unlockCase;
        this.getAttachments = getAttachments;
        this.getCaseFeed = getCaseFeed;
        this.getCurrentUser = getCurrentUser;
        this.permissionsHelper = permissionsHelper;
        this.deskNotificationManager = deskNotificationManager;
        this.getCustomFields = getCustomFields;
        this.jobManager = jobManager;
        this.appNavigator = appNavigator;
        this.attachmentManager = attachmentManager;
        this.mainScheduler = mainScheduler;
    }

    /** {@inheritDoc} */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(ICaseView view) {
        // Registering here, before load, lets sticky job events posted earlier be delivered as
        // soon as the presenter is attached.
        this.view = view;
        registerEventBus();
    }

    /** {@inheritDoc} */
    @Override
    @SuppressWarnings("unchecked")
    public void load(long caseId) {
        // Without an attached view nothing loads, since the chain reports progress and errors to
        // the view.
        if (view != null) {
            view.loadStarted();

            if (viewModel == null) {
                viewModel = new CaseViewModel();
            }

            Timber.i("Starting CaseViewContainer load...");

            // Any earlier composite is not cancelled here, so refresh calls unsubscribe() first.
            // Each step stores its result in viewModel and then moves on to the next fetch. An
            // error at any step ends the chain and goes to view.loadError.
            subscriptions = new CompositeSubscription(
                    permissionsHelper.hasPermission(PermissionWrapper.READ_CASE)
                            .flatMap(hasReadCase -> getUsers.getEntityListObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
                                    .doOnNext(viewModel::setAgents))
                            .flatMap(agents -> getCase.getEntityObservable(new GetCase.ExecutionParameters(caseId)))
                            .doOnNext(deskCase -> {
                                // The case is stored and then re-posted as a sticky
                                // CaseUpdatedEvent, so other screens see the freshly loaded case.
                                viewModel.setDeskCase(deskCase);
                                postCaseUpdatedEvent(deskCase);
                            })
                            .flatMap(deskCase -> permissionsHelper.hasPermission(PermissionWrapper.UPDATE_CASE)
                                    .onErrorReturn(throwable -> false)
                                    .doOnNext(viewModel::setUpdateCaseAllowed))
                            .flatMap(updateAllowed -> getCurrentUser.getEntityObservable(EmptyExecutionParameters.EMPTY_PARAMETERS))
                            .doOnNext(currentUser -> {
                                viewModel.setCurrentUser(currentUser);
                                // The lock is started only after the current user is stored,
                                // because each lock request reads viewModel.getCurrentUser().
                                // Read-only cases and users without update permission never lock.
                                if (!viewModel.isReadOnly() && viewModel.isUpdateCaseAllowed()) {
                                    lockCase();
                                }
                            })
                            .flatMap(currentUser -> getCustomFields.getEntityMapObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
                                    .doOnNext(viewModel::setSiteCustomFields))
                            .flatMap(customFieldsMap -> getLabels.getEntityListObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
                                    .flatMap(labels -> Observable.from(labels))
                                    // Get enabled.
                                    .filter(label -> label.getEnabled())
                                    // Just get CASE labels.
                                    .filter(label -> label.getTypes().contains(LabelType.CASE))
                                    .toList()
                                    .doOnNext(viewModel::setLabels))
                            .flatMap(labels -> getAttachments.getEntityListObservable(new GetAttachments.ExecutionParameters(caseId))
                                    .flatMap(attachments -> Observable.from(attachments)
                                            .map(attachment -> new AttachmentViewModel(attachment, attachmentManager.isDownloaded(attachment)))
                                            .toList())
                                    .doOnNext(viewModel::setAttachments))
                            .flatMap(attachmentsLoaded -> getCaseFeed.subscribeTo(view.getScrollObservable()))
                            .subscribe(page -> {
                                Timber.i("CaseViewContainer load complete");
                                loadCaseFeed(page);
                            }, view::loadError)
            );
        }
    }

    /** {@inheritDoc} */
    @Override
    public void refresh(long caseId) {
        // Cancels everything, including lock renewal, and then loads again. The kept viewModel is
        // refilled, and the case is locked again if that is still allowed.
        Timber.i("refresh(" + caseId + ")");
        unsubscribe();
        load(caseId);
    }

    /** {@inheritDoc} */
    @Override
    public void destroy() {
        Timber.i("destroy()");
        // Unlocking must come first, because unlockCase needs viewModel to check the lock owner
        // and to read the case id. The unlock request is not part of subscriptions, so the
        // unsubscribe that follows does not cancel it.
        unlockCase();
        unsubscribe();
        unregisterEventBus();
        view = null;
        viewModel = null;
    }

    @Override
    public void onAvatarClicked(Context context, Customer customer, AvatarView avatarView) {
        appNavigator.navigateToCustomerDetail(context, customer, avatarView);
    }

    /** {@inheritDoc} */
    @Override
    public void onNoteButtonClicked(Context context) {
        // Guards against clicks that arrive before load or after destroy.
        if (null != viewModel) {
            appNavigator.navigateToNote(context, viewModel.getDeskCase());
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onReplyButtonClicked(Context context) {
        if (null != viewModel) {
            // Passing a null message opens the reply editor for a new reply rather than editing an
            // existing one.
            appNavigator.navigateToReply(context, viewModel.getDeskCase(), null);
        }
    }

    @Override
    public void onMacroButtonClicked(Context context) {
        if (null != viewModel) {
            appNavigator.navigateToMacro(context, viewModel.getDeskCase());
        }
    }

    @Override
    public void onUpdateDraftFailed(Context context, Case deskCase, Message reply) {
        // Reopens the reply editor with the draft that failed to update, so its text is kept.
        appNavigator.navigateToReply(context, deskCase, reply);
    }

    @Override
    public void onCreateNoteFailed(Context context, Case deskCase, Message note) {
        // Reopens the note editor with the note that failed, so it can be edited and sent again.
        appNavigator.navigateToNote(context, deskCase, note);
    }

    @Override
    public void onSendReplyFailed(Context context, Case deskCase, Message reply) {
        appNavigator.navigateToReply(context, deskCase, reply);
    }

    @Override
    public void toggleBestAnswer(Message message) {
        // The flag is stored as a string, so the inverse is written back as "true" or "false". The
        // change is made in place on the message before the job is queued.
        if (message.getIsBestAnswerBoolean()) {
            message.setIsBestAnswer(String.valueOf(false));
        } else {
            message.setIsBestAnswer(String.valueOf(true));
        }
        // Reads viewModel.getCaseId(), so this must only be called while a case is loaded.
        jobManager.addJobInBackground(new UpdateMessageJob(viewModel.getCaseId(), message));
    }

    @Subscribe
    public void onEvent(AppLifecycleEvent event) {
        // Going to the background stops renewal and releases the lock. It is retaken on return,
        // and the flag makes most job events below be ignored while away.
        if (AppLifecycleEvent.State.ENTERED_BACKGROUND.equals(event.state)) {
            // Renewal is stopped only if it was running. Removing the subscription from the
            // composite also cancels it.
            if (lockSubscription != null) {
                subscriptions.remove(lockSubscription);
                lockSubscription = null;
                lockRenewalPaused = true;
            }
            // Sends an unlock request only if the current user holds the lock, so a backgrounded
            // read-only case sends nothing.
            unlockCase();
            isInForeground = false;
            Timber.i("App entered background.");
        } else {
            isInForeground = true;
            // Running through the same lockCase path restarts the timer with an immediate first
            // lock.
            if (lockRenewalPaused) {
                lockRenewalPaused = false;
                lockCase();
            }
            Timber.i("App entered foreground.");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateNoteJob.Event event) {
        // An event is handled only if it matches the shown case and the app is in the foreground.
        // The notification for this job, identified by the event's hashCode, is cancelled because
        // the screen now shows the outcome.
        if (viewModel != null && viewModel.getCaseId() == event.deskCase.getId() && isInForeground) {
            deskNotificationManager.cancelNotificationForRequest(event.hashCode());
            switch (event.status) {
                case RUNNING:
                    view.noteCreatePending(event.note);
                    break;
                case COMPLETED:
                    // The note is added to the model before the view is told, so the view reads
                    // the updated message list.
                    viewModel.addMessage(event.note);
                    view.noteCreatedSuccessfully(event.note);
                    break;
                case FAILED:
                    view.noteCreateFailed(event.note, event.error);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDraftJob.Event event) {
        if (viewModel != null && viewModel.getCaseId() == event.deskCase.getId() && isInForeground) {
            deskNotificationManager.cancelNotificationForRequest(event.hashCode());
            switch (event.status) {
                case RUNNING:
                    view.draftUpdatePending(event.draft);
                    break;
                case COMPLETED:
                    viewModel.setDraft(event.draft);
                    view.draftUpdatedSuccessfully(event.draft);
                    break;
                case FAILED:
                    view.draftUpdateFailed(event.draft, event.error);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendReplyJob.Event event) {
        if (viewModel != null && viewModel.getCaseId() == event.deskCase.getId() && isInForeground) {
            deskNotificationManager.cancelNotificationForRequest(event.hashCode());
            switch (event.status) {
                case RUNNING:
                    view.replySendPending(event.reply);
                    break;
                case COMPLETED:
                    viewModel.addMessage(event.reply);
                    // A sent reply also changes the case, so the case and its embedded draft are
                    // taken from the case returned by the job.
                    viewModel.setDeskCase(event.deskCase);
                    viewModel.setDraft(event.deskCase.getEmbeddedDraft());
                    view.replySentSuccessfully(event.reply);
                    break;
                case FAILED:
                    view.replySendFailed(event.reply, event.error);
                    break;
            }
        }
    }

    /**
     * The event is sticky, so a macro event posted before this presenter registered is still
     * delivered when attach runs.
     */
    @Subscribe(priority = 10, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ApplyMacroWithReplyJob.Event event) {
        // A COMPLETED event for a case the macro resolved is skipped, since the RUNNING event
        // already closed the screen. For example, a RUNNING event with status RESOLVED exits, and
        // the later COMPLETED event is ignored.
        if (viewModel != null && viewModel.getCaseId() == event.updatedCase.getId() &&
                (event.status != JobStatus.COMPLETED || CaseStatus.RESOLVED != event.updatedCase.getStatus()) &&
                isInForeground) {
            deskNotificationManager.cancelNotificationForRequest(event.hashCode());
            switch (event.status) {
                case RUNNING:
                    if (CaseStatus.RESOLVED == event.updatedCase.getStatus()) {
                        // The macro resolves the case, so just exit.
                        view.exit();
                    } else {
                        // Removing the sticky event stops it from being delivered again on the
                        // next registration.
                        eventBus.removeStickyEvent(event);
                        view.caseMacroUpdatePending(event.updatedCase);
                    }
                    break;
                case COMPLETED:
                    // A macro does not always create a reply, so a null reply is not added.
                    if (null != event.reply) {
                        // If the macro created a reply add it to the VM.
                        viewModel.addMessage(event.reply);
                    }
                    viewModel.setDeskCase(event.updatedCase);
                    viewModel.setDraft(event.updatedCase.getEmbeddedDraft());
                    view.caseMacroUpdatedSuccessfully(event.updatedCase);
                    // Post the updated case to the event bus.
                    postCaseUpdatedEvent(event.updatedCase);
                    break;
                case FAILED:
                    view.caseMacroUpdateFailed(event.updatedCase, event.error);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResolveCaseWithReplyJob.Event event) {
        // Unlike the other job handlers, this one still updates the model and the view while in
        // the background. Only cancelling the notification requires the foreground.
        if (viewModel != null && viewModel.getCaseId() == event.deskCase.getId()) {
            if (isInForeground) {
                deskNotificationManager.cancelNotificationForRequest(event.hashCode());
            }
            switch (event.status) {
                case RUNNING:
                    view.resolveCaseWithReplyPending(event.reply);
                    break;
                case COMPLETED:
                    // The job returns the resolved case with its draft, and these replace the
                    // model's copies.
                    viewModel.addMessage(event.reply);
                    viewModel.setDeskCase(event.deskCase);
                    viewModel.setDraft(event.deskCase.getEmbeddedDraft());
                    view.resolveCaseWithReplySuccessful(event.reply);
                    // Post the updated case to the event bus.
                    postCaseUpdatedEvent(event.deskCase);
                    break;
                case FAILED:
                    view.resolveCaseWithReplyFailed(event.reply, event.error);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateCaseJob.Event event) {
        if (viewModel != null && viewModel.getCaseId() == event.updatedCase.getId() && isInForeground) {
            deskNotificationManager.cancelNotificationForRequest(event.hashCode());
            switch (event.status) {
                case RUNNING:
                    view.caseUpdatePending(event.updatedCase);
                    break;
                case COMPLETED:
                    // The updated case replaces the model's case and is re-posted to the bus for
                    // other screens.
                    viewModel.setDeskCase(event.updatedCase);
                    view.caseUpdatedSuccessfully(event.updatedCase);
                    postCaseUpdatedEvent(event.updatedCase);
                    break;
                case FAILED:
                    view.caseUpdateFailed(event.updatedCase, event.error);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DraftCreatedEvent event) {
        // Only the model is updated. The draft is applied even in the background, and the view is
        // not called.
        if (viewModel != null && viewModel.getCaseId() == event.deskCase.getId()) {
            viewModel.setDraft(event.draft);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateMessageJob.Event event) {
        // This handler cancels no notification.
        if (viewModel != null && viewModel.getCaseId() == event.caseId && isInForeground) {
            switch (event.status) {
                case RUNNING:
                    view.messageUpdatePending(event.message);
                    break;
                case COMPLETED:
                    viewModel.messageUpdated(event.message);
                    view.messageUpdatedSuccessfully(event.message);
                    break;
                case FAILED:
                    // On failure the model is still given the event's message, so it holds the
                    // state the job reported back.
                    viewModel.messageUpdated(event.message);
                    view.messageUpdateFailed(event.message, event.error);
                    break;
            }
        }
    }

    /**
     * Registers with EventBus.
     */
    private void registerEventBus() {
        SafeUtils.registerSafely(eventBus, this);
    }

    /**
     * Un-registers with EventBus.
     */
    private void unregisterEventBus() {
        SafeUtils.unregisterSafely(eventBus, this);
    }

    /**
     * Locks the case for the current user. Runs once immediately then again on an interval until the subscription is
     * unsubscribed. Any error will result in a refresh of the current case.
     */
    @VisibleForTesting
    void lockCase() {
        // Skipped when no case is loaded, which is the case after destroy.
        if (null != viewModel) {
            Timber.i("Locking case...");

            // interval with an initial delay of 0 fires a lock right away and then every 110000 ms
            // on the main scheduler.
            lockSubscription = Observable.interval(0, CASE_LOCK_DURATION, TimeUnit.MILLISECONDS, mainScheduler)
                    .flatMap(time -> {
                        // A tick can run after viewModel has been cleared. It then emits nothing
                        // instead of sending a lock request.
                        if (null == viewModel) {
                            Timber.w(new IllegalStateException("viewModel is null"), "viewModel is null");
                            return Observable.<Case>empty();
                        } else {
                            Calendar now = Calendar.getInstance();
                            now.setTimeInMillis(now.getTimeInMillis() + CASE_LOCK_DURATION);
                            Date lockUntil = now.getTime();
                            Timber.i("Locking case until " + lockUntil + "...");
                            // flatMap merges the result of each tick's lock request into one
                            // stream.
                            return lockCase.getUpdateEntityObservable(new LockCase.ExecutionParameters(viewModel.getCaseId(),
                                    lockUntil, viewModel.getCurrentUser(), embedFields, fields));
                        }
                    })
                    .subscribe(deskCase -> {
                                // The returned case carries the new lock state, and that state is
                                // what isLockedByMe later checks.
                                viewModel.setDeskCase(deskCase);
                                postCaseUpdatedEvent(deskCase);
                                Timber.i("Successfully locked case.");
                            },
                            throwable -> {
                                Timber.e(throwable, "An error occurred while locking case.");
                                // An error ends the interval. The refresh that follows reloads the
                                // case and, if locking is still allowed, starts a new timer.
                                refresh(viewModel.getCaseId());
                            });
            // Adding it to the composite lets unsubscribe() and refresh stop renewal.
            subscriptions.add(lockSubscription);
        }
    }

    /**
     * Unlocks the case.
     */
    @VisibleForTesting
    void unlockCase() {
        // No request is sent unless the current user holds the lock, for example when the case is
        // read-only or is locked by another agent.
        if (null != viewModel && viewModel.isLockedByMe()) {
            Timber.i("Unlocking case...");

            unlockCase.getUpdateEntityObservable(new UnlockCase.ExecutionParameters(viewModel.getCaseId(), embedFields, fields))
                    .subscribe(deskCase -> {
                                if (null != viewModel && viewModel.getCaseId() == deskCase.getId()) {
                                    viewModel.setDeskCase(deskCase);
                                }
                                // The unlock can finish after destroy() has unregistered this
                                // presenter. The case is then not rebroadcast, and viewModel may
                                // already be null, or be the next case's (the session's case
                                // views share this presenter), hence the check above.
                                if (eventBus.isRegistered(this)) {
                                    postCaseUpdatedEvent(deskCase);
                                }
                                Timber.i("Successfully unlocked case.");
                            },
                            throwable -> Timber.e(throwable, "An error occurred while unlocking case."));
        }
    }

    @Override
    public void updateCaseStatus(CaseStatus caseStatus) {
        // Queues a background job built from the model's current case. Its result comes back
        // through the UpdateCaseJob event handler.
        jobManager.addJobInBackground(UpdateCaseJob.setStatus(viewModel.getDeskCase(), caseStatus));
    }

    /**
     * loadCaseFeed loads the given page of the Case feed.
     *
     * @param page the page to load
     */
    @VisibleForTesting
    void loadCaseFeed(int page) {
        Timber.i("Loading the case feed...");

        // Requests one page of the feed with at most MAX_PER_PAGE messages, newest first.
        subscriptions.add(getCaseFeed.getEntityListObservable(
                new GetCaseFeed.ExecutionParameters(viewModel.getCaseId(), page,
                        GetCaseFeed.MAX_PER_PAGE, SortDirection.DESC))
                .subscribe((loaded) -> {

                    // Copies the loaded list into a new ArrayList before handing it to the model.
                    List<Message> messages = new ArrayList<>(loaded);

                    // The total comes from getCaseFeed after this page has loaded, so the model
                    // can tell whether more pages remain.
                    viewModel.pageLoaded(getCaseFeed.getTotalEntries(), page, messages);

                    // Only page 1 finishes the initial load. Later pages from scrolling only add
                    // to the model, and the view is not called here.
                    if (page == 1) {
                        view.loadFinished(viewModel);
                        Timber.i("Case feed load complete");
                    }
                }, view::loadError));
    }

    /**
     * Posts the case as a sticky CaseUpdatedEvent, so subscribers that register later still
     * receive the latest case.
     */
    private void postCaseUpdatedEvent(Case deskCase) {
        eventBus.removeStickyEvent(Case.class);
        eventBus.postSticky(new CaseUpdatedEvent(deskCase));
    }

    /**
     * unsubscribe from any subscriptions.
     */
    @VisibleForTesting
    void unsubscribe() {
        // Cancels every subscription in the composite, including the loader chain, the feed page
        // requests and the lock timer.
        SafeUtils.unsubscribeSafely(subscriptions);
    }
}
