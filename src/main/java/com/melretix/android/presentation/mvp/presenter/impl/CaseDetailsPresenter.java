/*
 * Drives a case details screen: user actions are passed on to navigation, attachment downloads,
 * background case-update jobs and CaseHelper, while event-bus events for attachment downloads and
 * case-field changes are relayed to the attached view. A macro preview is built by fetching the
 * case's draft if it isn't embedded, then the current user, the macro preview itself and, when
 * present, the assigned user and group of the previewed case. attach must run before any preview
 * load, because it creates the subscription container that the preview chain adds to.
 * applyMacroAndSendReply depends on the deskCase and currentUser that a prior preview load stored.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.jobQueue.ApplyMacroWithReplyJob;
import com.melretix.android.domain.jobQueue.UpdateCaseJob;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.impl.GetDraft;
import com.melretix.android.domain.usecase.impl.GetGroup;
import com.melretix.android.domain.usecase.impl.GetUser;
import com.melretix.android.domain.usecase.impl.PreviewMacro;
import com.melretix.android.presentation.event.AttachmentEvent;
import com.melretix.android.presentation.event.CaseFieldEvent;
import com.melretix.android.presentation.manager.AttachmentManager;
import com.melretix.android.presentation.mvp.model.AttachmentViewModel;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.ICaseDetailsPresenter;
import com.melretix.android.presentation.mvp.view.ICaseDetailsView;
import com.melretix.android.presentation.navigation.AppNavigator;
import com.melretix.android.presentation.ui.activities.CaseFieldSelectionActivity;
import com.melretix.android.presentation.ui.container.CaseDetailsContainer;
import com.melretix.android.presentation.util.CaseHelper;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.Attachment;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseLinks;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Embed;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.Link;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.model.MacroResponse;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.User;
import com.path.android.jobqueue.JobManager;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class CaseDetailsPresenter implements ICaseDetailsPresenter {

    /**
     * Set by attach and cleared by detach; loadMacroPreview does nothing while it is null.
     */
    @VisibleForTesting
    ICaseDetailsView view;
    /**
     * Holds every preview subscription so that detach can cancel work still in flight.
     */
    @VisibleForTesting
    CompositeSubscription subscriptions;

    private AppNavigator appNavigator;
    private AttachmentManager attachmentManager;
    private EventBus eventBus;
    private JobManager jobManager;

    private IGetEntity<User, EmptyExecutionParameters> getCurrentUser;
    private IGetEntity<Message, GetDraft.ExecutionParameters> getDraft;
    private IGetEntity<MacroResponse, PreviewMacro.ExecutionParameters> previewMacro;
    private IGetEntity<User, GetUser.ExecutionParameters> getUser;
    private IGetEntity<Group, GetGroup.ExecutionParameters> getGroup;

    /**
     * The case passed to the public loadMacroPreview, later handed to ApplyMacroWithReplyJob as
     * the original case alongside the previewed one.
     */
    private Case deskCase;
    /**
     * Filled in by the preview chain as soon as the current user arrives, and read by
     * applyMacroAndSendReply to set the reply's sender.
     */
    @VisibleForTesting
    User currentUser;

    public CaseDetailsPresenter(AppNavigator appNavigator, AttachmentManager attachmentManager,
            EventBus eventBus, JobManager jobManager,
            IGetEntity<Message, GetDraft.ExecutionParameters> getDraft,
            IGetEntity<MacroResponse, PreviewMacro.ExecutionParameters> previewMacro,
            IGetEntity<User, GetUser.ExecutionParameters> getUser,
            IGetEntity<Group, GetGroup.ExecutionParameters> getGroup,
            IGetEntity<User, EmptyExecutionParameters> getCurrentUser) {

        this.appNavigator = appNavigator;
        this.attachmentManager = attachmentManager;
        this.eventBus = eventBus;
        this.jobManager = jobManager;
        this.getDraft = getDraft;
        this.previewMacro = previewMacro;
        this.getUser = getUser;
        this.getGroup = getGroup;
        this.getCurrentUser = getCurrentUser;
    }

    @Override
    public void attach(ICaseDetailsView view) {
        this.view = view;
        // A fresh container is needed on each attach, because an RxJava 1 CompositeSubscription
        // that was unsubscribed in detach unsubscribes anything added to it afterwards.
        subscriptions = new CompositeSubscription();
        // Registering lets the two @Subscribe handlers below receive events on the main thread.
        SafeUtils.registerSafely(eventBus, this);
    }

    @Override
    public void detach() {
        // The bus and subscriptions are released before the view is cleared, so no event or
        // preview callback reaches this presenter once the view is gone.
        SafeUtils.unregisterSafely(eventBus, this);
        SafeUtils.unsubscribeSafely(subscriptions);
        view = null;
    }

    @Override
    public void onCustomerClicked(Context context, Customer customer) {
        appNavigator.navigateToCustomerDetail(context, customer);
    }

    @Override
    public void onFieldClicked(Context context, Case deskCase, CaseFieldSelectionActivity
            .Type type, CaseDetailsContainer.Mode mode) {
        // In macro preview mode the selection screen is started for a result. Any other mode,
        // including null, uses plain navigation.
        if (CaseDetailsContainer.Mode.MACRO_PREVIEW == mode) {
            appNavigator.navigateToCaseFieldSelectionForResult(context, deskCase, type);
        } else {
            appNavigator.navigateToCaseFieldSelection(context, deskCase, type);
        }
    }

    @Override
    public void onAttachmentClicked(AttachmentViewModel model) {
        Attachment attachment = model.getAttachment();

        // A downloaded file is opened. A download is started only when the file is absent and the
        // model shows none in progress, so a repeated tap during a download starts nothing new.
        if (attachmentManager.isDownloaded(attachment)) {
            appNavigator.openFile(attachmentManager.getDownloadedFile(attachment));
        } else if (!model.isDownloading()) {
            attachmentManager.download(attachment);
        }

    }

    @Override
    public void updateCaseSubject(@NonNull Case deskCase, String subject) {
        // The change is queued as a background job; the presenter neither waits for it nor updates
        // the view.
        jobManager.addJobInBackground(UpdateCaseJob.setSubject(deskCase, subject));
    }

    @Override
    public void updateCaseDescription(@NonNull Case deskCase, String description) {
        jobManager.addJobInBackground(UpdateCaseJob.setDescription(deskCase, description));
    }

    @Override
    public void onCustomFieldUpdated(@NonNull Case deskCase, Map<String, String> customFields,
            String customFieldName, String fieldValue) {
        jobManager.addJobInBackground(UpdateCaseJob.setCustomField(deskCase, customFields, customFieldName,
                fieldValue));
    }

    @Override
    public void loadMacroPreview(@NonNull Case deskCase, Link macroLink) {

        // While detached the call is ignored, and deskCase keeps its previous value.
        if (view != null) {
            this.deskCase = deskCase;

            // An embedded draft is already on the case, so no fetch is needed before the preview.
            if (deskCase.getEmbeddedDraft() != null) {
                loadMacroPreview(deskCase.getId(), macroLink);
            } else {
                Observable<Message> draftObservable = getDraft.getEntityObservable(
                        new GetDraft.ExecutionParameters(deskCase.getId(), Embed.fields
                                ("sent_by", "entered_by")));

                // The preview is loaded even when the draft can't be fetched
                subscriptions.add(draftObservable.subscribe(draft -> {
                    Timber.d("Draft was retrieved.");
                    // The fetched draft is stored on the case's embedded data before the preview
                    // runs, so the case keeps it afterwards.
                    deskCase.getEmbedded().setDraft(draft);
                    loadMacroPreview(deskCase.getId(), macroLink);
                }, throwable -> {
                    loadMacroPreview(deskCase.getId(), macroLink);
                }));
            }
        }

    }

    @Override
    public void applyMacroAndSendReply(Context context, Case macroCase, Macro macro, Message reply) {

        // If no current user has been loaded yet, or the reply is null, the reply's sender link
        // stays as it was.
        updateSentBy(reply, currentUser);
        ApplyMacroWithReplyJob job = new ApplyMacroWithReplyJob(deskCase, macroCase, macro,
                reply);
        jobManager.addJobInBackground(job);
        // Navigation happens right after the job is queued, not when it finishes.
        appNavigator.navigateToCaseView(context, macroCase);

    }

    @Override
    public void unassignGroup(Case deskCase, long caseId) {
        // This method and the five that follow it only delegate to CaseHelper, passing the id
        // taken from deskCase, and keep no state in the presenter.
        CaseHelper.unassignGroup(deskCase, deskCase.getId());
    }

    @Override
    public void assignGroup(Case deskCase, long caseId, @NotNull Group group, boolean
            agentBelongs) {
        CaseHelper.assignGroup(deskCase, deskCase.getId(), group, agentBelongs);
    }

    @Override
    public void unassignUser(Case deskCase, long caseId) {
        CaseHelper.unassignUser(deskCase, deskCase.getId());
    }

    @Override
    public void assignUser(Case deskCase, long caseId, @NonNull User user) {
        CaseHelper.assignUser(deskCase, deskCase.getId(), user);
    }

    @Override
    public void updatePriority(Case deskCase, long caseId, int priority) {
        CaseHelper.updatePriority(deskCase, deskCase.getId(), priority);
    }

    @Override
    public void updateCaseStatus(Case deskCase, long caseId, CaseStatus status) {
        CaseHelper.updateStatus(deskCase, deskCase.getId(), status);
    }

    @Override
    public void replaceLabels(Case deskCase, long caseId, @NotNull String[] labels, @NotNull
    List<Label> siteLabels) {
        CaseHelper.replaceLabels(deskCase, deskCase.getId(), labels, siteLabels);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onAttachmentEvent(AttachmentEvent event) {

        // The file name is used only in the log lines.
        String fileName = event.attachment.getFileName();

        // Each download status maps to exactly one view callback. A status not listed here is
        // ignored.
        switch (event.status) {
            case DOWNLOAD_PENDING:
                Timber.d("Downloading pending for " + fileName + ".");
                view.attachmentDownloadPending(event.attachment);
                break;
            case DOWNLOAD_RUNNING:
                Timber.d("Downloading " + fileName + ". Downloaded " + event.percentDownloaded +
                        "%");
                view.attachmentDownloading(event.attachment, event.bytesDownloaded, event
                        .percentDownloaded);
                break;
            case DOWNLOAD_PAUSED:
                Timber.d("Downloading paused for " + fileName + ".");
                view.attachmentDownloadPaused(event.attachment);
                break;
            case DOWNLOAD_SUCCESSFUL:
                Timber.d("Attachment " + fileName + " downloaded.");
                view.attachmentDownloadSuccessful(event.attachment);
                break;
            case DOWNLOAD_FAILED:
                Timber.d("Attachment " + fileName + " download failed.");
                view.attachmentDownloadFailed(event.attachment);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onCaseFieldEvent(CaseFieldEvent event) {
        // Each action passes its matching payload from the event to the view: the group with
        // agentBelongs, the user, the priority, the status or the labels. The unassign actions
        // pass nothing.
        switch (event.action) {
            case ASSIGN_GROUP:
                view.assignGroup(event.group, event.agentBelongs);
                break;
            case UNASSIGN_GROUP:
                view.unassignGroup();
                break;
            case ASSIGN_USER:
                view.assignUser(event.user);
                break;
            case UNASSIGN_USER:
                view.unassignUser();
                break;
            case UPDATE_PRIORITY:
                view.updatePriority(event.priority);
                break;
            case UPDATE_CASE_STATUS:
                view.updateCaseStatus(event.status);
                break;
            case REPLACE_LABELS:
                view.replaceLabels(event.labels);
                break;
        }
    }

    @VisibleForTesting
    void loadMacroPreview(long caseId, Link macroLink) {

        // A placeholder case whose only content is a links object holding the single macro link,
        // used as the preview request's input.
        Case cs = new Case();
        CaseLinks caseLinks = new CaseLinks();
        caseLinks.setMacros(new Link[]{macroLink});
        cs.setLinks(caseLinks);

        // Previews the macro, then resolves the assigned user and group of the resulting case
        subscriptions.add(getCurrentUser.getEntityObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
                .doOnNext(user -> currentUser = user)
                .flatMap(u -> previewMacro.getEntityObservable(new PreviewMacro
                        .ExecutionParameters(caseId, cs)))
                .flatMap(macroCase -> {
                    // An assigned user id of 0 means no user is assigned, so the response passes
                    // through without a lookup.
                    if (macroCase.getCase().getAssignedUserId() == 0) {
                        return Observable.just(macroCase);
                    } else {
                        // The fetched user is written into the previewed case, and map returns the
                        // same response so the next step still receives a MacroResponse.
                        return getUser.getEntityObservable(new GetUser.ExecutionParameters(macroCase
                                .getCase().getAssignedUserId()))
                                .doOnNext(user -> macroCase.getCase().setAssignedUser(user))
                                .map(user -> macroCase);
                    }
                })
                .flatMap(macroCase -> {
                    // For example, a preview with user id 0 and group id 7 skips getUser, calls
                    // getGroup with 7, and sets that group on the case before the view gets it.
                    if (macroCase.getCase().getAssignedGroupId() == 0) {
                        return Observable.just(macroCase);
                    } else {
                        // An error at any step, including fetching the current user, skips the
                        // rest of the chain and reaches view::loadError instead of
                        // macroPreviewLoaded.
                        return getGroup.getEntityObservable(new GetGroup.ExecutionParameters
                                (macroCase.getCase().getAssignedGroupId())).doOnNext(group ->
                                macroCase.getCase().setAssignedGroup(group)).map(group -> macroCase);
                    }
                })
                .subscribe(macroResponse -> view.macroPreviewLoaded(macroResponse.getCase(), macroResponse.getReply()),
                        view::loadError));
    }

    private void updateSentBy(Message reply, User user) {
        // Both values must be non-null; otherwise the reply is left unchanged.
        if (reply != null && user != null) {
            reply.getLinks().setSentBy(user.getSelfLink());
        }
    }
}
