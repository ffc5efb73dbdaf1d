/*
 * Drives a RecyclerView that shows one case as a fixed sequence of rows: a header with subject,
 * description, reply and field frames, an optional custom-fields row, an attachment header, and
 * one row per attachment. bindDetails supplies the case, labels and a copy of the attachments.
 * init supplies the site custom fields and the edit, read-only and locked flags, then refreshes
 * the first two rows through a partial-bind payload. User actions such as field taps, attachment
 * taps, subject and description commits and custom-field edits are passed to abstract callbacks
 * that a subclass implements. getItemViewType, getItemCount and getAttachmentModel must agree on
 * whether the custom-fields row exists, or positions and attachments fall out of step.
 */
package com.melretix.android.presentation.ui.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.melretix.android.R;
import com.melretix.android.databinding.CaseDetailsAttachments2Binding;
import com.melretix.android.databinding.CaseDetailsCustomFieldsBinding;
import com.melretix.android.databinding.HeaderCaseDetailsBinding;
import com.melretix.android.databinding.ListItemAttachmentBinding;
import com.melretix.android.presentation.mvp.model.AttachmentViewModel;
import com.melretix.android.presentation.mvp.model.CaseStatusWrapper;
import com.melretix.android.presentation.ui.activities.CaseFieldSelectionActivity;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.User;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public abstract class CaseDetailsListAdapter extends EntityDetailsListAdapter<Case, CaseDetailsListAdapter.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder,
     * onBindViewHolder and updateViewsForMode.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CUSTOM_FIELDS = 1;
    private static final int TYPE_ATTACHMENT_HEADER = 2;
    private static final int TYPE_ATTACHMENT_LIST_ITEM = 3;

    // Twitter max character count for the entire body.
    private static final int TWITTER_MAX_CHARS = 140;

    /**
     * Payload that init passes to notifyItemRangeChanged; a partial bind carrying it reruns only
     * updateViewsForMode instead of a full rebind.
     */
    private static final String PAYLOAD_EDIT = "EditPayload";

    /**
     * Null until bindDetails is called; getItemCount returns 0 while it is null, so RecyclerView
     * asks for no rows before then.
     */
    @Nullable
    private Case deskCase;
    private List<Label> labels;
    @Nullable
    private Map<String, CustomField> siteCustomFields;
    /**
     * Set by init. readOnly and locked are only handed to the header binding, while isInEditMode
     * also decides which listeners and backgrounds updateViewsForMode applies.
     */
    private boolean readOnly;
    private boolean isInEditMode;
    private boolean locked;
    private boolean showReplySection;
    /**
     * Non-null exactly when showReplySection is true; the header's text-change subscriptions write
     * the subject and body into it.
     */
    @Nullable
    private Message reply;
    private boolean isInMacroPreviewMode;
    /**
     * Adapter-owned copy made in bindDetails, so it is never null once a case is bound, which
     * getItemCount relies on.
     */
    @Nullable
    private List<AttachmentViewModel> attachments;
    @Nullable
    private User currentUser;
    /**
     * Resolved once from the theme so edit mode can give field frames touch-feedback backgrounds;
     * it is 0 if the theme lacks the attribute.
     */
    private final int selectableItemBackgroundResId;

    /**
     * Reads the attribute from the given context's theme; the TypedArray is recycled at once
     * because it is a shared resource that must be released after use.
     */
    protected CaseDetailsListAdapter(Context context) {
        int[] attrs = new int[]{R.attr.selectableItemBackground};
        TypedArray a = context.obtainStyledAttributes(attrs);
        selectableItemBackgroundResId = a.getResourceId(0, 0);
        a.recycle();
    }

    /**
     * The caller's attachment list is copied and a null list becomes empty; everything is rebound
     * because the row count may have changed.
     */
    @Override
    public void bindDetails(Case deskCase, List<Label> labels, @Nullable List<AttachmentViewModel> attachments) {
        this.deskCase = deskCase;
        this.labels = labels;
        this.attachments = new ArrayList<>();
        if (null != attachments) {
            this.attachments.addAll(attachments);
        }

        notifyDataSetChanged();
    }

    /**
     * Example: a case without custom fields and two attachments has four rows; positions 1, 2 and
     * 3 shift to 2, 3 and 4, giving attachment header, item, item.
     */
    @Override
    public int getItemViewType(int position) {
        // Row layout is fixed by position: header, then custom fields, then attachment header.
        // Every later position is an attachment item. A case without custom fields has no custom
        // fields row (see getItemCount), so its later rows come one position earlier.
        switch (position > 0 && deskCase.getCustomFields().isEmpty() ? position + 1 : position) {
            case 0:
                return TYPE_HEADER;
            case 1:
                return TYPE_CUSTOM_FIELDS;
            case 2:
                return TYPE_ATTACHMENT_HEADER;
            default:
                return TYPE_ATTACHMENT_LIST_ITEM;
        }
    }

    /**
     * Listeners and subscriptions are attached once per holder here. Their lambdas read deskCase
     * and reply when the event fires, so they act on whichever case is bound at that time.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;

        switch (viewType) {
            case TYPE_HEADER:
                viewHolder = new ViewHolder(HeaderCaseDetailsBinding.inflate(LayoutInflater.from(parent.getContext())
                        , parent, false));
                // The customer frame is clickable in every mode; the other field frames get
                // listeners only in edit mode, in updateViewsForMode.
                viewHolder.headerBinding.customerFrame.setOnClickListener(new ViewListener(viewHolder, () -> onFieldClicked(CaseFieldSelectionActivity.Type.CUSTOMER)));
                viewHolder.headerBinding.subjectValue.setOnFocusChangeListener(new UiUtils.AutoCloseKeyboardFocusChangeListener());
                viewHolder.headerBinding.descriptionValue.setOnFocusChangeListener(new UiUtils.AutoCloseKeyboardFocusChangeListener());

                // Checked only when the holder is created, so showReplySection must be called
                // before the header holder exists for subject and reply edits to reach the reply
                // message.
                if (showReplySection) {
                    // textChanges emits the current text as soon as it is subscribed; skip(1)
                    // drops that value, so only user edits are written into reply.
                    RxTextView.textChanges(viewHolder.headerBinding.subjectValue)
                            .skip(1)
                            .subscribe(charSequence -> reply.setSubject(charSequence.toString()),
                                    e -> Timber.e(e, "An error occurred while handling case detail subject input."));

                    RxTextView.textChanges(viewHolder.headerBinding.replyValue)
                            .skip(1)
                            .subscribe(charSequence -> reply.setBody(charSequence.toString()),
                                    e -> Timber.e(e, "An error occurred while handling case detail body input."));

                    // Integer.MAX_VALUE sets no practical limit. For a TWITTER case the reply body
                    // is capped at 140, so a 150-character paste keeps only its first 140
                    // characters.
                    int charMaxCount = Integer.MAX_VALUE;
                    // Throttle the maximum number of characters to 140 if this is a twitter case.
                    if (CaseType.TWITTER.equals(deskCase.getType())) {
                        charMaxCount = TWITTER_MAX_CHARS;
                    }
                    viewHolder.headerBinding.replyValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(charMaxCount)});
                }

                // In macro preview mode none of this setup runs, so the done action on subject or
                // description calls no update callback.
                if (!isInMacroPreviewMode) {
                    // Let the subject wrap over an unlimited number of lines while the
                    // keyboard's done action still commits the change.
                    viewHolder.headerBinding.subjectValue.setHorizontallyScrolling(false);
                    viewHolder.headerBinding.subjectValue.setMaxLines(Integer.MAX_VALUE);

                    // This works the same way as above for case subject.
                    viewHolder.headerBinding.descriptionValue.setHorizontallyScrolling(false);
                    viewHolder.headerBinding.descriptionValue.setMaxLines(Integer.MAX_VALUE);

                    // Only IME_ACTION_DONE commits: the current text goes to onSubjectUpdated
                    // together with the bound case, then the keyboard is hidden.
                    RxTextView.editorActions(viewHolder.headerBinding.subjectValue)
                            .filter(i -> EditorInfo.IME_ACTION_DONE == i)
                            .subscribe(
                                    i -> {
                                        onSubjectUpdated(deskCase, viewHolder.headerBinding.subjectValue.getText().toString());
                                        UiUtils.hideKeyboard(parent.getContext(), viewHolder.headerBinding.subjectValue);
                                    },
                                    e -> Timber.e(e, "An error occurred while handling editor action."));

                    RxTextView.editorActions(viewHolder.headerBinding.descriptionValue)
                            .filter(i -> EditorInfo.IME_ACTION_DONE == i)
                            .subscribe(
                                    i -> {
                                        onCaseDescriptionUpdated(deskCase, viewHolder.headerBinding.descriptionValue.getText().toString());
                                        UiUtils.hideKeyboard(parent.getContext(), viewHolder.headerBinding.descriptionValue);
                                    },
                                    e -> Timber.e(e, "An error occurred while handling editor action."));
                }
                break;
            case TYPE_CUSTOM_FIELDS:
                viewHolder = new ViewHolder(CaseDetailsCustomFieldsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            case TYPE_ATTACHMENT_HEADER:
                viewHolder = new ViewHolder(CaseDetailsAttachments2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            case TYPE_ATTACHMENT_LIST_ITEM:
                viewHolder = new ViewHolder(ListItemAttachmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                // When the attachment item is clicked on, the callback is propagated to the user of the adapter.
                RxView.clicks(viewHolder.itemView)
                        // Ignore clicks on views that no longer have an adapter position.
                        .filter(i -> RecyclerView.NO_POSITION != viewHolder.getAdapterPosition())
                        .subscribe(i -> onAttachmentClicked(viewHolder.attachmentItemBinding.getAttachmentViewModel()),
                                e -> Timber.e(e, "An error occurred while subscribing to attachment clicks."));
                break;
            // Any type id other than the four constants is rejected.
            default:
                throw new IllegalArgumentException("viewType '" + viewType + "' is not a valid viewType");
        }

        return viewHolder;
    }

    /**
     * Picks the row type from getAdapterPosition rather than the position argument and reads every
     * value from adapter fields, so a full bind reflects the latest bindDetails, init and mode
     * calls.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        switch (getItemViewType(viewHolder.getAdapterPosition())) {
            case TYPE_HEADER:
                viewHolder.headerBinding.setDeskCase(deskCase);
                viewHolder.headerBinding.setCurrentUser(currentUser);
                viewHolder.headerBinding.setLabels(labels);
                viewHolder.headerBinding.setShowReplySection(showReplySection);
                viewHolder.headerBinding.setReply(reply);
                // Show the case subject unless in macro preview mode without an email reply.
                viewHolder.headerBinding.setShowSubject(!isInMacroPreviewMode || (showReplySection && CaseType.EMAIL == deskCase.getType()));
                viewHolder.headerBinding.setIsInMacroPreviewMode(isInMacroPreviewMode);
                viewHolder.headerBinding.setInEditMode(isInEditMode);
                viewHolder.headerBinding.setReadOnly(readOnly);
                viewHolder.headerBinding.setLocked(locked);
                viewHolder.headerBinding.setStatusWrapper(CaseStatusWrapper.forStatus(deskCase.getStatus()));

                // Applies the mode-dependent enabling, listeners and padding; this same step is
                // all that a PAYLOAD_EDIT partial bind runs.
                updateViewsForMode(viewHolder);
                break;
            case TYPE_CUSTOM_FIELDS:
                viewHolder.customFieldsBinding.setSiteCustomFields(siteCustomFields);
                viewHolder.customFieldsBinding.setCustomFields(deskCase.getCustomFields());
                viewHolder.customFieldsBinding.setInEditMode(isInEditMode);

                updateViewsForMode(viewHolder);
                break;
            case TYPE_ATTACHMENT_HEADER:
                // executePendingBindings applies the new values now rather than on the next frame,
                // so the row is laid out with its content.
                viewHolder.attachmentHeaderBinding.setAttachments(attachments);
                viewHolder.attachmentHeaderBinding.executePendingBindings();
                break;
            case TYPE_ATTACHMENT_LIST_ITEM:
                // Example: with custom fields present, position 3 maps to attachments index 0.
                viewHolder.attachmentItemBinding.setAttachmentViewModel(getAttachmentModel(viewHolder.getAdapterPosition()));
                viewHolder.attachmentItemBinding.executePendingBindings();
                break;
        }
    }

    /**
     * An empty payload list means a full bind. A list containing PAYLOAD_EDIT refreshes only the
     * mode, and any other payloads do nothing.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (payloads.contains(PAYLOAD_EDIT)) {
            updateViewsForMode(holder);
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;

        // attachments is non-null here because bindDetails, the only place that sets deskCase,
        // sets it too. Example: one custom field and three attachments give 3 + 1 + 2 = 6 rows.
        if (deskCase != null) {
            // The number of attachments plus the initial two views for the header and attachment header.
            // An additional one if custom fields are present.
            itemCount = attachments.size() + (deskCase.getCustomFields().isEmpty() ? 0 : 1) + 2;
        }

        return itemCount;
    }

    /**
     * A null reply hides the section. onCreateViewHolder reads the flag to decide whether to
     * subscribe edits into reply, and no notify is issued here.
     */
    public void showReplySection(@Nullable Message reply) {
        this.reply = reply;
        showReplySection = reply != null;
    }

    /**
     * Read by onCreateViewHolder to skip the editor-action setup and by the header bind to decide
     * whether the subject is shown; no notify is issued, so the next bind picks it up.
     */
    public void setIsInMacroPreviewMode(boolean isInMacroPreviewMode) {
        this.isInMacroPreviewMode = isInMacroPreviewMode;
    }

    /**
     * Only rows 0 and 1 are refreshed, with PAYLOAD_EDIT. Without custom fields, row 1 is the
     * attachment header, which updateViewsForMode leaves unchanged. The header's readOnly, locked,
     * user and site fields reach the bindings only on a full bind.
     */
    public void init(Map<String, CustomField> siteCustomFields, boolean isUpdateCaseAllowed, boolean isReadOnly, boolean isLocked, User currentUser) {
        this.siteCustomFields = siteCustomFields;
        readOnly = isReadOnly;
        locked = isLocked;
        isInEditMode = isUpdateCaseAllowed;
        this.currentUser = currentUser;
        notifyItemRangeChanged(0, 2, PAYLOAD_EDIT);
    }

    /**
     * Linear scan that returns the first attachment whose URL matches according to
     * StringUtils.isSame; it returns null before bindDetails or when nothing matches.
     */
    @Nullable
    public AttachmentViewModel getByUrl(String url) {
        if (attachments != null && !attachments.isEmpty()) {
            for (AttachmentViewModel model : attachments) {
                if (StringUtils.isSame(url, model.getAttachment().getUrl())) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Both branches set every frame explicitly, so a recycled or refreshed holder never keeps
     * listeners or backgrounds left over from the other mode.
     */
    private void updateViewsForMode(ViewHolder viewHolder) {
        switch (getItemViewType(viewHolder.getAdapterPosition())) {
            case TYPE_HEADER:
                if (isInEditMode) {
                    viewHolder.headerBinding.subjectValue.setEnabled(true);
                    viewHolder.headerBinding.replyValue.setEnabled(true);

                    // These are only allowed to be edited while in edit mode.
                    viewHolder.headerBinding.groupFrame.setOnClickListener(new ViewListener(viewHolder, () -> onFieldClicked(CaseFieldSelectionActivity.Type.GROUP)));
                    viewHolder.headerBinding.agentFrame.setOnClickListener(new ViewListener(viewHolder, () -> onFieldClicked(CaseFieldSelectionActivity.Type.AGENT)));
                    viewHolder.headerBinding.priorityFrame.setOnClickListener(new ViewListener(viewHolder, () -> onFieldClicked(CaseFieldSelectionActivity.Type.PRIORITY)));
                    viewHolder.headerBinding.statusFrame.setOnClickListener(new ViewListener(viewHolder, () -> onFieldClicked(CaseFieldSelectionActivity.Type.STATUS)));
                    viewHolder.headerBinding.labelFrame.setOnClickListener(new ViewListener(viewHolder, () -> onFieldClicked(CaseFieldSelectionActivity.Type.LABEL)));

                    // The themed background gives touch feedback only to frames that now accept
                    // clicks; the else branch removes both the listener and the background.
                    viewHolder.headerBinding.groupFrame.setBackgroundResource(selectableItemBackgroundResId);
                    viewHolder.headerBinding.agentFrame.setBackgroundResource(selectableItemBackgroundResId);
                    viewHolder.headerBinding.priorityFrame.setBackgroundResource(selectableItemBackgroundResId);
                    viewHolder.headerBinding.statusFrame.setBackgroundResource(selectableItemBackgroundResId);
                    viewHolder.headerBinding.labelFrame.setBackgroundResource(selectableItemBackgroundResId);
                } else {
                    viewHolder.headerBinding.subjectValue.setEnabled(false);
                    viewHolder.headerBinding.replyValue.setEnabled(false);

                    viewHolder.headerBinding.groupFrame.setOnClickListener(null);
                    viewHolder.headerBinding.agentFrame.setOnClickListener(null);
                    viewHolder.headerBinding.priorityFrame.setOnClickListener(null);
                    viewHolder.headerBinding.statusFrame.setOnClickListener(null);
                    viewHolder.headerBinding.labelFrame.setOnClickListener(null);

                    viewHolder.headerBinding.groupFrame.setBackground(null);
                    viewHolder.headerBinding.agentFrame.setBackground(null);
                    viewHolder.headerBinding.priorityFrame.setBackground(null);
                    viewHolder.headerBinding.statusFrame.setBackground(null);
                    viewHolder.headerBinding.labelFrame.setBackground(null);
                }

                // Padding is reapplied after the backgrounds change, since setting a background
                // can replace a view's padding with the drawable's own.
                applyHeaderPadding(viewHolder.headerBinding.groupFrame);
                applyHeaderPadding(viewHolder.headerBinding.agentFrame);
                applyHeaderPadding(viewHolder.headerBinding.priorityFrame);
                applyHeaderPadding(viewHolder.headerBinding.statusFrame);
                // The labels frame gets only horizontal padding; its vertical padding is cleared.
                int horizontalPadding = viewHolder.headerBinding.labelFrame.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.margin);
                viewHolder.headerBinding.labelFrame.setPadding(horizontalPadding, 0, horizontalPadding, 0);

                viewHolder.headerBinding.executePendingBindings();
                break;
            case TYPE_CUSTOM_FIELDS:
                if (isInEditMode) {
                    // Flushes the bound field values into the container first, so edit mode starts
                    // from the current custom fields.
                    viewHolder.customFieldsBinding.executePendingBindings();

                    // When a field changes, the callback reads deskCase and passes its id and
                    // current custom-field map together with the changed name and value.
                    viewHolder.customFieldsBinding.customFieldsContainer.startEditMode(
                            (name, value) ->
                                    onCustomFieldUpdated(deskCase.getId(), deskCase.getCustomFields(), name, value));
                } else {
                    viewHolder.customFieldsBinding.customFieldsContainer.stopEditMode();
                }

                viewHolder.customFieldsBinding.executePendingBindings();
                break;
        }
    }

    /**
     * Uses the case_details_header_left_padding dimension for all four sides.
     */
    private void applyHeaderPadding(View view) {
        Context context = view.getContext();
        int leftPadding = context.getResources().getDimensionPixelSize(R.dimen.case_details_header_left_padding);
        int rightPadding = context.getResources().getDimensionPixelSize(R.dimen.case_details_header_left_padding);
        int topPadding = context.getResources().getDimensionPixelSize(R.dimen.case_details_header_left_padding);
        int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.case_details_header_left_padding);
        view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    // Maps an adapter position to its attachment by skipping the views before the attachment list.
    private AttachmentViewModel getAttachmentModel(int position) {
        // With custom fields, the first attachment sits at position 3 (3 - 2 - 1 = 0); without
        // them it sits at position 2 (2 - 2 - 0 = 0). Positions below 1 return null.
        return position >= 1 && attachments != null ?
                attachments.get(position - 2 - (deskCase.getCustomFields().isEmpty() ? 0 : 1)) : null;
    }

    /**
     * Receives header frame taps. The customer frame is wired in every mode, and group, agent,
     * priority, status and label frames only in edit mode.
     */
    public abstract void onFieldClicked(CaseFieldSelectionActivity.Type type);

    public abstract void onAttachmentClicked(AttachmentViewModel attachmentViewModel);

    /**
     * Receives the case bound when the done action fires and the subject field's full text.
     */
    public abstract void onSubjectUpdated(Case deskCase, String subject);

    public abstract void onCaseDescriptionUpdated(Case deskCase, String description);

    /**
     * customFields is the case's current map from getCustomFields; the name and value describe the
     * single field that changed.
     */
    public abstract void onCustomFieldUpdated(long caseId, Map<String, String> customFields, String customFieldName, String customFieldValue);

    /**
     * Click wrapper that drops taps once its holder has no adapter position, such as while the row
     * is being removed, so the callback does not fire for a row that is gone.
     */
    private static class ViewListener implements View.OnClickListener {

        interface SafeOnClickListener {
            void handleOnClick();
        }

        private ViewHolder holder;
        private SafeOnClickListener safeOnClickListener;

        ViewListener(ViewHolder holder, SafeOnClickListener safeOnClickListener) {
            this.holder = holder;
            this.safeOnClickListener = safeOnClickListener;
        }

        @Override
        public void onClick(View v) {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && safeOnClickListener != null) {
                safeOnClickListener.handleOnClick();
            }
        }
    }

    /**
     * Holds exactly one of four bindings, chosen by the constructor overload, and the rest stay
     * null, so code must read the binding that matches the row's view type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private HeaderCaseDetailsBinding headerBinding;
        private CaseDetailsCustomFieldsBinding customFieldsBinding;
        private CaseDetailsAttachments2Binding attachmentHeaderBinding;
        private ListItemAttachmentBinding attachmentItemBinding;

        public ViewHolder(HeaderCaseDetailsBinding headerBinding) {
            super(headerBinding.getRoot());
            this.headerBinding = headerBinding;
        }

        public ViewHolder(CaseDetailsCustomFieldsBinding customFieldsBinding) {
            super(customFieldsBinding.getRoot());
            this.customFieldsBinding = customFieldsBinding;
        }

        public ViewHolder(CaseDetailsAttachments2Binding attachmentHeaderBinding) {
            super(attachmentHeaderBinding.getRoot());
            this.attachmentHeaderBinding = attachmentHeaderBinding;
        }

        public ViewHolder(ListItemAttachmentBinding attachmentItemBinding) {
            super(attachmentItemBinding.getRoot());
            this.attachmentItemBinding = attachmentItemBinding;
        }
    }
}
