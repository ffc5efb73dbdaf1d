/*
 * Hosts the case details list and toolbar for one case, in either a normal mode or a macro preview
 * mode chosen by an XML attribute or the test constructor. Data enters through load or
 * loadMacroPreview, which keep their arguments in fields so that reload, loadError and later view
 * callbacks can repeat the same load. Adapter row events and the ICaseDetailsView callbacks are
 * passed to the injected presenter, mostly with the stored case and its id. In macro preview,
 * macroPreviewLoaded swaps in the previewed case and reloads it, and the toolbar's send item then
 * applies the macro with an optional reply. The presenter is attached when the view joins a window
 * and detached, along with the menu subscription, when it leaves.
 */
package com.melretix.android.presentation.ui.container;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.VisibleForTesting;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.presentation.manager.DeskNotificationManager;
import com.melretix.android.presentation.mvp.model.AttachmentViewModel;
import com.melretix.android.presentation.mvp.presenter.ICaseDetailsPresenter;
import com.melretix.android.presentation.mvp.view.ICaseDetailsView;
import com.melretix.android.presentation.ui.activities.CaseFieldSelectionActivity;
import com.melretix.android.presentation.ui.adapters.CaseDetailsListAdapter;
import com.melretix.android.presentation.ui.adapters.EntityDetailsListAdapter;
import com.melretix.android.presentation.util.CaseHelper;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.android.presentation.util.ViewUtils;
import com.melretix.java.apiclient.model.Attachment;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.LabelAction;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.User;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * The container class for the case details screen.
 */

public class CaseDetailsContainer extends EntityDetailsListContainer<Case, CaseDetailsListAdapter.ViewHolder>
        implements ICaseDetailsView {

    /**
     * The XML attribute caseDetailsMode is read as an index into values(), so reordering these
     * constants changes which mode existing layouts select: 0 is NORMAL and 1 is MACRO_PREVIEW.
     */
    public enum Mode {
        NORMAL, MACRO_PREVIEW
    }

    @Inject
    DeskNotificationManager deskNotificationManager;

    @Inject
    ICaseDetailsPresenter presenter;

    @Inject
    ViewUtils viewUtils;

    private CaseDetailsListAdapter caseDetailsListAdapter;

    /**
     * Defaults to NORMAL. It can be overridden by the styled attribute or by the test constructor,
     * and it decides the toolbar menu, the title and how custom field edits are applied.
     */
    @VisibleForTesting
    Mode mode = Mode.NORMAL;

    @VisibleForTesting
    Callback callback;

    /**
     * Created in init and unsubscribed on detach. It holds the menu inflation subscription, so
     * detaching stops the pending menu setup.
     */
    @VisibleForTesting
    CompositeSubscription subscriptions; // mutable for testing

    /**
     * The case every presenter call uses. loadMacroPreview sets it, and macroPreviewLoaded
     * replaces it with the previewed case.
     */
    @VisibleForTesting
    Case deskCase;
    /**
     * Kept so that replaceLabels can pass the current label list to the presenter along with the
     * new names.
     */
    private List<Label> labels;

    private boolean isUpdateCaseAllowed;
    private boolean readOnly;
    private boolean locked;
    private User currentUser;

    /**
     * Set only by loadMacroPreview. When non-null and no reply has arrived, reload repeats the
     * preview request.
     */
    @VisibleForTesting
    Macro macro;
    /**
     * True only when the preview reply has a non-empty body that differs from the case's existing
     * draft body. It decides whether applyMacroAndSendReply builds a Message.
     */
    @VisibleForTesting
    boolean includeReply;
    private List<AttachmentViewModel> attachments;
    /**
     * Null until macroPreviewLoaded runs, and reset to null by loadMacroPreview. That null state
     * is what reload checks.
     */
    private Message reply;
    private Map<String, CustomField> siteCustomFields;

    public CaseDetailsContainer(Context context) {
        this(context, null, 0);
    }

    public CaseDetailsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseDetailsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A null TypedArray skips title and mode handling. The mode then stays NORMAL before init
        // runs.
        final TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CaseDetailsContainer, defStyleAttr, 0);

        if (ta != null) {
            final String title = ta.getString(R.styleable.CaseDetailsContainer_caseDetailsTitle);
            if (!TextUtils.isEmpty(title)) {
                getToolbar().setTitle(title);
            }


            // An attribute value outside 0..1 makes this index throw
            // ArrayIndexOutOfBoundsException. A missing attribute falls back to NORMAL's ordinal.
            mode = Mode.values()[ta.getInt(R.styleable.CaseDetailsContainer_caseDetailsMode, Mode.NORMAL.ordinal())];

            // Must run after every attribute read, because a recycled TypedArray cannot be read
            // again.
            ta.recycle();
        }

        init();
    }

    @VisibleForTesting
    CaseDetailsContainer(Context context, Mode mode) {
        this(context);
        // The chained constructor has already run init once in NORMAL mode. Setting MACRO_PREVIEW
        // and calling init again lets inflateMenu see the new mode.
        this.mode = mode;
        init();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    ViewUtils getViewUtils() {
        return viewUtils;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Attaching before onReady means any load the callback triggers reaches a presenter that
        // already holds this view.
        presenter.attach(this);

        if (callback != null) {
            callback.onReady();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the menu inflation subscription before the presenter lets go of the view.
        SafeUtils.unsubscribeSafely(subscriptions);
        presenter.detach();
        super.onDetachedFromWindow();
    }

    @Override
    EntityDetailsListAdapter<Case, CaseDetailsListAdapter.ViewHolder> createAdapter() {
        // Keeps the concrete adapter in a field so other methods can call showReplySection,
        // getByUrl and notifyItemChanged on it. The anonymous subclass turns row events into
        // presenter calls.
        caseDetailsListAdapter = new CaseDetailsListAdapter(getContext()) {
            @Override
            public void onFieldClicked(CaseFieldSelectionActivity.Type type) {
                switch (type) {
                    case CUSTOMER:
                        // The customer row passes only the customer. The other field rows pass the
                        // whole entity, the field type and the current mode.
                        presenter.onCustomerClicked(CaseDetailsContainer.this.getContext(), CaseDetailsContainer.this.entity.getCustomer());
                        break;
                    case GROUP:
                        presenter.onFieldClicked(CaseDetailsContainer.this.getContext(), CaseDetailsContainer.this.entity, CaseFieldSelectionActivity.Type.GROUP, mode);
                        break;
                    case AGENT:
                        presenter.onFieldClicked(CaseDetailsContainer.this.getContext(), CaseDetailsContainer.this.entity, CaseFieldSelectionActivity.Type.AGENT, mode);
                        break;
                    case PRIORITY:
                        presenter.onFieldClicked(CaseDetailsContainer.this.getContext(), CaseDetailsContainer.this.entity, CaseFieldSelectionActivity.Type.PRIORITY, mode);
                        break;
                    case STATUS:
                        presenter.onFieldClicked(CaseDetailsContainer.this.getContext(), CaseDetailsContainer.this.entity, CaseFieldSelectionActivity.Type.STATUS, mode);
                        break;
                    case LABEL:
                        presenter.onFieldClicked(CaseDetailsContainer.this.getContext(), CaseDetailsContainer.this.entity, CaseFieldSelectionActivity.Type.LABEL, mode);
                        break;
                }
            }

            @Override
            public void onAttachmentClicked(AttachmentViewModel attachmentViewModel) {
                presenter.onAttachmentClicked(attachmentViewModel);
            }

            @Override
            public void onCustomFieldUpdated(long id, Map<String, String> links, String name, String value) {
                // Outside preview, the presenter applies the edit. In preview, the value is
                // written only onto the local previewed case and adapter position 1 is redrawn, so
                // nothing is sent until the macro is applied.
                if (Mode.MACRO_PREVIEW != mode) {
                    presenter.onCustomFieldUpdated(deskCase, links, name, value);
                } else {
                    CaseHelper.setCustomField(deskCase, deskCase.getId(), links, name, value);
                    caseDetailsListAdapter.notifyItemChanged(1);
                }
            }

            @Override
            public void onSubjectUpdated(Case deskCase, String subject) {
                presenter.updateCaseSubject(deskCase, subject);
            }

            @Override
            public void onCaseDescriptionUpdated(Case deskCase, String body) {
                presenter.updateCaseDescription(deskCase, body);
            }
        };

        return caseDetailsListAdapter;
    }

    @Override
    int getTitle() {
        // For example, a container inflated with caseDetailsMode 1 gets title_review_edit_macro.
        return Mode.MACRO_PREVIEW == mode ? R.string.title_review_edit_macro : R.string.title_case_details;
    }

    @Override
    protected boolean shouldAnimateItemChanges() {
        return false;
    }

    @Override
    public void attachmentDownloadPending(Attachment attachment) {
        // Each state method clears the flags of the other states, so a model shows one state at a
        // time. An attachment whose URL the adapter does not hold is ignored.
        final AttachmentViewModel attachmentViewModel = getAttachmentModel(attachment);
        if (attachmentViewModel != null) {
            attachmentViewModel.setDownloadPending(true);
            attachmentViewModel.setDownloadPaused(false);
            attachmentViewModel.setDownloading(false);
            attachmentViewModel.setDownloadFailed(false);
        }
    }

    @Override
    public void attachmentDownloading(Attachment attachment, int bytesDownloaded, int percentDownloaded) {
        final AttachmentViewModel attachmentViewModel = getAttachmentModel(attachment);
        if (attachmentViewModel != null) {
            attachmentViewModel.setDownloading(true);
            attachmentViewModel.setDownloadPaused(false);
            attachmentViewModel.setDownloadFailed(false);
            attachmentViewModel.setBytesDownloaded(bytesDownloaded);
            attachmentViewModel.setPercentDownloaded(percentDownloaded);
        }
    }

    @Override
    public void attachmentDownloadPaused(Attachment attachment) {
        final AttachmentViewModel attachmentViewModel = getAttachmentModel(attachment);
        if (attachmentViewModel != null) {
            // Only the paused flag changes here. The downloading and percent values stay as the
            // last progress call left them.
            attachmentViewModel.setDownloadPaused(true);
        }
    }

    @Override
    public void attachmentDownloadSuccessful(Attachment attachment) {
        final AttachmentViewModel attachmentViewModel = getAttachmentModel(attachment);
        if (attachmentViewModel != null) {
            attachmentViewModel.setDownloaded(true);
            attachmentViewModel.setDownloading(false);
            attachmentViewModel.setDownloadPaused(false);
            attachmentViewModel.setDownloadFailed(false);
            // Completion sets bytes to the attachment's full size and percent to 100, whatever the
            // last progress call reported.
            attachmentViewModel.setBytesDownloaded(attachment.getSize());
            attachmentViewModel.setPercentDownloaded(100);
        }
    }

    @Override
    public void attachmentDownloadFailed(Attachment attachment) {
        final AttachmentViewModel attachmentViewModel = getAttachmentModel(attachment);
        if (attachmentViewModel != null) {
            attachmentViewModel.setDownloaded(false);
            attachmentViewModel.setDownloading(false);
            attachmentViewModel.setDownloadPaused(false);
            attachmentViewModel.setDownloadFailed(true);
            attachmentViewModel.setBytesDownloaded(0);
            attachmentViewModel.setPercentDownloaded(0);
        }

        // The toast is shown even when no matching attachment model exists.
        Toast.makeText(getContext(), R.string.unable_to_download_file, Toast.LENGTH_LONG).show();
    }

    @Override
    public void unassignGroup() {
        // Each field change passes the stored case and its id to the presenter, then redraws
        // adapter position 0. The same pattern repeats in the assign and update methods below.
        presenter.unassignGroup(deskCase, deskCase.getId());
        caseDetailsListAdapter.notifyItemChanged(0);
    }

    @Override
    public void assignGroup(Group group, boolean update) {
        presenter.assignGroup(deskCase, deskCase.getId(), group, update);
        caseDetailsListAdapter.notifyItemChanged(0);
    }

    @Override
    public void unassignUser() {
        presenter.unassignUser(deskCase, deskCase.getId());
        caseDetailsListAdapter.notifyItemChanged(0);
    }

    @Override
    public void assignUser(User user) {
        presenter.assignUser(deskCase, deskCase.getId(), user);
        caseDetailsListAdapter.notifyItemChanged(0);
    }

    @Override
    public void updatePriority(int priority) {
        presenter.updatePriority(deskCase, deskCase.getId(), priority);
        caseDetailsListAdapter.notifyItemChanged(0);
    }

    @Override
    public void updateCaseStatus(CaseStatus status) {
        presenter.updateCaseStatus(deskCase, deskCase.getId(), status);
        caseDetailsListAdapter.notifyItemChanged(0);
    }

    @Override
    public void replaceLabels(String[] labels) {
        // Passes both the new label names and the labels list stored by the last load.
        presenter.replaceLabels(deskCase, deskCase.getId(), labels, this.labels);
        caseDetailsListAdapter.notifyItemChanged(0);
    }

    @Override
    public void macroPreviewLoaded(Case macroCase, Message reply) {
        // A null preview case leaves the current state unchanged.
        if (macroCase != null) {
            final Message draft = deskCase.getEmbeddedDraft();
            // With reply body "Hi": no draft gives true, a draft with body "Hi" gives false, and a
            // draft with body "Hey" gives true. An empty reply body always gives false.
            includeReply = !StringUtils.isEmpty(reply.getBody()) && ((draft != null && !reply.getBody().equals(draft.getBody())) || draft == null);
            // Marks the previewed case's labels to replace the existing ones rather than add to
            // them.
            macroCase.setLabelAction(LabelAction.REPLACE);

            // If the preview case has no draft, it borrows the current case's draft. That draft
            // then takes the reply's subject and body.
            if (macroCase.getEmbeddedDraft() == null) macroCase.getEmbedded().setDraft(deskCase.getEmbeddedDraft());

            if (macroCase.getEmbeddedDraft() != null) {
                macroCase.getEmbeddedDraft().setSubject(reply.getSubject());
                macroCase.getEmbeddedDraft().setBody(reply.getBody());
            }

            deskCase = macroCase;
            this.reply = reply;

            // NOTE: DO NOT RE-INSTANTIATE THE ADAPTER AND OTHER VIEWS HERE. ONLY "LOAD".
            caseDetailsListAdapter.showReplySection(includeReply ? this.reply : null);
            // Reloads through load with the stored lists and flags, so only deskCase changes.
            // Because reply is now set, a later reload takes the load path.
            caseDetailsListAdapter.setIsInMacroPreviewMode(true);
            load(deskCase, labels, attachments, siteCustomFields, isUpdateCaseAllowed, readOnly, locked, currentUser);
        }
    }

    @Override
    public void loadError(Throwable error) {
        super.loadError(error);
        // Hides the send item so a failed load cannot lead to applying the macro.
        updateMacroApplyButtonVisibility(false);
    }

    /**
     * While a macro is set and no preview has loaded yet, reload repeats the preview request from
     * the stored deskCase. After macroPreviewLoaded it loads the previewed case again.
     */
    @Override
    public void reload() {
        // The superclass reload runs first, then the data is fed in again from the stored fields.
        super.reload();
        if (macro != null && reply == null) {
            loadMacroPreview(deskCase, macro, labels, siteCustomFields, currentUser);
        } else {
            load(deskCase, labels, attachments, siteCustomFields, isUpdateCaseAllowed, readOnly, locked, currentUser);
        }
    }

    public void load(Case deskCase, List<Label> labels, List<AttachmentViewModel> attachments, Map<String, CustomField> siteCustomFields, boolean isUpdateCaseAllowed, boolean readOnly, boolean locked, User currentUser) {
        this.deskCase = deskCase;
        this.labels = labels;
        this.attachments = attachments;
        this.siteCustomFields = siteCustomFields;
        this.isUpdateCaseAllowed = isUpdateCaseAllowed;
        this.readOnly = readOnly;
        this.locked = locked;
        this.currentUser = currentUser;

        // The adapter must get its site fields and permission flags before loadDetails, which
        // fills its rows.
        caseDetailsListAdapter.init(siteCustomFields, isUpdateCaseAllowed, readOnly, locked, currentUser);
        loadDetails(deskCase, labels, attachments);

        // Shows the send item after each load. The visibility helper has no effect when the item
        // is absent.
        updateMacroApplyButtonVisibility(true);
    }

    public void loadMacroPreview(Case deskCase, Macro macro, List<Label> labels, Map<String, CustomField> siteCustomFields, User currentUser) {
        // Only MACRO_PREVIEW containers can preview. Other modes throw before any field changes.
        if (Mode.MACRO_PREVIEW != mode) {
            throw new IllegalStateException("Invalid mode. The mode must be MACRO_PREVIEW.");
        }

        this.deskCase = deskCase;
        this.macro = macro;
        // Clearing the reply makes reload re-request the preview until macroPreviewLoaded stores a
        // new one.
        this.reply = null;
        this.labels = labels;
        this.attachments = Collections.emptyList();
        this.siteCustomFields = siteCustomFields;
        // The preview is always editable and unlocked, and it starts with no attachments, whatever
        // the last load used.
        this.isUpdateCaseAllowed = true;
        this.readOnly = false;
        this.locked = false;
        this.currentUser = currentUser;

        // The progress bar is shown before the request. The result comes back through the view
        // methods, such as macroPreviewLoaded or loadError.
        viewUtils.fadeIn(binding.progressBar);
        presenter.loadMacroPreview(deskCase, macro.getSelfLink());
    }

    @VisibleForTesting
    public void setAdapter(CaseDetailsListAdapter adapter) {
        this.caseDetailsListAdapter = adapter;
    }

    private void init() {
        // Injection fills presenter, viewUtils and the notification manager before anything else
        // uses them. The subscription set must exist before inflateMenu adds to it.
        DeskApplication.sessionComponent().inject(this);
        subscriptions = new CompositeSubscription();

        setupToolbar();
        inflateMenu();
    }

    private AttachmentViewModel getAttachmentModel(Attachment attachment) {
        // Attachments are matched by URL. It returns whatever the adapter's getByUrl gives,
        // including null for an unknown URL.
        return caseDetailsListAdapter.getByUrl(attachment.getUrl());
    }

    private void inflateMenu() {
        // Only MACRO_PREVIEW containers inflate the preview menu. NORMAL containers keep the
        // toolbar menu as the superclass leaves it.
        if (Mode.MACRO_PREVIEW == mode) {
            subscriptions.add(
                    UiUtils.inflateMenuObservable(getToolbar(), R.menu.case_detail_macro_preview)
                            .subscribe(ignored -> {
                                getToolbar().setOnMenuItemClickListener(menuItem -> {
                                    // Only action_send is handled. Returning false for other items
                                    // leaves them to any other handler.
                                    boolean result = false;
                                    switch (menuItem.getItemId()) {
                                        case R.id.action_send:
                                            applyMacroAndSendReply();
                                            result = true;
                                            break;
                                    }
                                    return result;
                                });
                            }, throwable -> Timber.i("An error occurred while inflating the menu."))
            );
        }
    }

    private void setupToolbar() {
        getToolbar().setNavigationIcon(VectorDrawableCompat.create(getResources(), R.drawable.svg_back, null));
        getToolbar().setNavigationOnClickListener(v -> {
            // Navigation clicks do nothing while no callback is set.
            if (callback != null) callback.onNavigationOnClickListener();
        });
    }

    private void applyMacroAndSendReply() {
        Message reply = null;

        // With includeReply false, the presenter gets a null reply and the macro is applied
        // without a message.
        if (includeReply) {
            reply = new Message();
            reply.setSubject(this.reply.getSubject());
            reply.setBody(this.reply.getBody());
            // The outgoing status is taken from the case's type.
            reply.setOutgoingStatus(deskCase.getType());

            if (deskCase.getEmbeddedDraft() != null) {
                // Reusing the draft's id and links makes the reply refer to that existing draft
                // rather than a new message.
                reply.setId(deskCase.getEmbeddedDraft().getId());
                reply.setLinks(deskCase.getEmbeddedDraft().getLinks());
            }
        }

        presenter.applyMacroAndSendReply(getContext(), deskCase, macro, reply);
    }

    private void updateMacroApplyButtonVisibility(boolean visible) {
        // findItem returns null when action_send is not in the menu, for example in NORMAL mode or
        // before inflation has run.
        final MenuItem sendBtn = getToolbar().getMenu().findItem(R.id.action_send);
        if (sendBtn != null) sendBtn.setVisible(visible);
    }

    /**
     * Lets the host learn when the view is attached and when the toolbar's back navigation is
     * pressed.
     */
    public interface Callback {
        void onReady();

        void onNavigationOnClickListener();
    }
}
