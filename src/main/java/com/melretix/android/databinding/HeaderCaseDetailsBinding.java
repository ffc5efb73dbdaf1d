/*
 * Binds the views of the header_case_details layout to eleven variables: current user, labels,
 * status wrapper, case, reply and six booleans. It pushes their values into text, enabled state
 * and visibility. Each setter stores its value, ORs one bit into mDirtyFlags under the object
 * lock, notifies the property id and requests a rebind. executeBindings later copies and clears
 * those bits, derives values only for the groups whose bits are set, and writes them to the views.
 * Bit 0x800, set by invalidateAll from the constructor, makes the first pass recompute every
 * group. The static inflate and bind methods build the binding from an inflater or from an
 * existing view whose root tag is checked first.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.android.R;
import com.melretix.android.presentation.mvp.model.CaseStatusWrapper;
import com.melretix.android.presentation.ui.container.LabelContainer;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.User;

import java.util.List;

public class HeaderCaseDetailsBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots 25 to 37 in the bindings array, so mapBindings can place views
     * that have an id but no binding expression; slots 0 to 24 are the views cleared of their tags
     * in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.locked_icon, 25);
        sViewsWithIds.put(R.id.locked_text, 26);
        sViewsWithIds.put(R.id.read_only_icon, 27);
        sViewsWithIds.put(R.id.read_only_text, 28);
        sViewsWithIds.put(R.id.reply_label, 29);
        sViewsWithIds.put(R.id.details_header, 30);
        sViewsWithIds.put(R.id.customer_label, 31);
        sViewsWithIds.put(R.id.group_frame, 32);
        sViewsWithIds.put(R.id.agent_frame, 33);
        sViewsWithIds.put(R.id.priority_frame, 34);
        sViewsWithIds.put(R.id.status_frame, 35);
        sViewsWithIds.put(R.id.label_frame, 36);
        sViewsWithIds.put(R.id.labels_header, 37);
    }
    // views
    public final android.widget.LinearLayout agentFrame;
    /**
     * Public view fields are set once in the constructor from fixed slots of the bindings array;
     * the slot numbers must match the layout's view order or the casts fail.
     */
    public final android.widget.TextView agentLabel;
    public final android.widget.TextView agentValue;
    public final android.widget.FrameLayout caseReadOnlyHeader;
    public final android.widget.LinearLayout customerFrame;
    public final android.widget.TextView customerLabel;
    public final android.widget.TextView customerValue;
    public final android.widget.LinearLayout descriptionFrame;
    public final android.widget.TextView descriptionLabel;
    public final android.widget.EditText descriptionValue;
    public final android.widget.TextView detailsHeader;
    public final android.widget.LinearLayout groupFrame;
    public final android.widget.TextView groupLabel;
    public final android.widget.TextView groupValue;
    public final android.widget.LinearLayout labelFrame;
    public final LabelContainer labels;
    public final android.widget.TextView labelsHeader;
    public final android.widget.LinearLayout lockedContainer;
    public final android.widget.ImageView lockedIcon;
    public final android.widget.TextView lockedText;
    public final android.widget.LinearLayout priorityFrame;
    public final android.widget.TextView priorityLabel;
    public final android.widget.TextView priorityValue;
    public final android.widget.LinearLayout readOnlyContainer;
    public final android.widget.ImageView readOnlyIcon;
    public final android.widget.TextView readOnlyText;
    public final android.widget.LinearLayout replyFrame;
    public final android.widget.TextView replyLabel;
    public final android.widget.EditText replyValue;
    public final android.widget.LinearLayout statusFrame;
    public final android.widget.TextView statusLabel;
    public final android.widget.TextView statusValue;
    public final android.widget.LinearLayout subjectFrame;
    public final android.widget.TextView subjectLabel;
    public final android.widget.EditText subjectValue;
    // variables
    private User mCurrentUser;
    /**
     * Variable fields hold the last value given to each setter; executeBindings reads them into
     * locals, and only the dirty bits decide which of them reach the views.
     */
    private List<Label> mLabels;
    private CaseStatusWrapper mStatusWrapper;
    private boolean mShowSubject;
    private Case mDeskCase;
    private Message mReply;
    private boolean mLocked;
    private boolean mShowReplySection;
    private boolean mReadOnly;
    private boolean mInEditMode;
    private boolean mIsInMacroPreviewMode;

    /**
     * Views driven by expressions but exposed by no public field; rootLayout is slot 0, the layout
     * root.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.view.View macroPreviewDivider;
    private final android.support.v4.widget.Space macroPreviewSpace;
    /**
     * Starts as -1 (all bits set), so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x800; every read and write of it is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Requires root to be an inflated header_case_details view; the 0 passed to super registers no
     * observable fields, so only the setters below mark data dirty.
     */
    public HeaderCaseDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree into 38 slots, indexes 0 to 37, by tag for expression views and by
        // sViewsWithIds for the rest.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.agentFrame = (android.widget.LinearLayout) bindings[33];
        this.agentLabel = (android.widget.TextView) bindings[13];
        // Tags on expression views are cleared once they are mapped, so the views keep no layout
        // tag after this.
        this.agentLabel.setTag(null);
        this.agentValue = (android.widget.TextView) bindings[14];
        this.agentValue.setTag(null);
        this.caseReadOnlyHeader = (android.widget.FrameLayout) bindings[1];
        this.caseReadOnlyHeader.setTag(null);
        this.customerFrame = (android.widget.LinearLayout) bindings[9];
        this.customerFrame.setTag(null);
        this.customerLabel = (android.widget.TextView) bindings[31];
        this.customerValue = (android.widget.TextView) bindings[10];
        this.customerValue.setTag(null);
        this.descriptionFrame = (android.widget.LinearLayout) bindings[22];
        this.descriptionFrame.setTag(null);
        this.descriptionLabel = (android.widget.TextView) bindings[23];
        this.descriptionLabel.setTag(null);
        this.descriptionValue = (android.widget.EditText) bindings[24];
        this.descriptionValue.setTag(null);
        this.detailsHeader = (android.widget.TextView) bindings[30];
        this.groupFrame = (android.widget.LinearLayout) bindings[32];
        this.groupLabel = (android.widget.TextView) bindings[11];
        this.groupLabel.setTag(null);
        this.groupValue = (android.widget.TextView) bindings[12];
        this.groupValue.setTag(null);
        this.labelFrame = (android.widget.LinearLayout) bindings[36];
        this.labels = (LabelContainer) bindings[19];
        this.labels.setTag(null);
        this.labelsHeader = (android.widget.TextView) bindings[37];
        this.lockedContainer = (android.widget.LinearLayout) bindings[2];
        this.lockedContainer.setTag(null);
        this.lockedIcon = (android.widget.ImageView) bindings[25];
        this.lockedText = (android.widget.TextView) bindings[26];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.macroPreviewDivider = (android.view.View) bindings[20];
        this.macroPreviewDivider.setTag(null);
        this.macroPreviewSpace = (android.support.v4.widget.Space) bindings[21];
        this.macroPreviewSpace.setTag(null);
        this.priorityFrame = (android.widget.LinearLayout) bindings[34];
        this.priorityLabel = (android.widget.TextView) bindings[15];
        this.priorityLabel.setTag(null);
        this.priorityValue = (android.widget.TextView) bindings[16];
        this.priorityValue.setTag(null);
        this.readOnlyContainer = (android.widget.LinearLayout) bindings[3];
        this.readOnlyContainer.setTag(null);
        this.readOnlyIcon = (android.widget.ImageView) bindings[27];
        this.readOnlyText = (android.widget.TextView) bindings[28];
        this.replyFrame = (android.widget.LinearLayout) bindings[7];
        this.replyFrame.setTag(null);
        this.replyLabel = (android.widget.TextView) bindings[29];
        this.replyValue = (android.widget.EditText) bindings[8];
        this.replyValue.setTag(null);
        this.statusFrame = (android.widget.LinearLayout) bindings[35];
        this.statusLabel = (android.widget.TextView) bindings[17];
        this.statusLabel.setTag(null);
        this.statusValue = (android.widget.TextView) bindings[18];
        this.statusValue.setTag(null);
        this.subjectFrame = (android.widget.LinearLayout) bindings[4];
        this.subjectFrame.setTag(null);
        this.subjectLabel = (android.widget.TextView) bindings[5];
        this.subjectLabel.setTag(null);
        this.subjectValue = (android.widget.EditText) bindings[6];
        this.subjectValue.setTag(null);
        // Ties the root view to this binding so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // Schedules the first full bind; without it no view would show data until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        // Asks for a pass instead of running executeBindings at once, so several changes in a row
        // are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 10:
                setCurrentUser((User) variable);
                return true;
            case 13:
                setDeskCase((Case) variable);
                return true;
            case 21:
                setInEditMode((Boolean) variable);
                return true;
            case 22:
                setIsInMacroPreviewMode((Boolean) variable);
                return true;
            case 24:
                // The list cast is unchecked, so wrong element types surface only later, when the
                // labels are bound.
                setLabels((List<Label>) variable);
                return true;
            case 25:
                setLocked((Boolean) variable);
                return true;
            case 35:
                setReadOnly((Boolean) variable);
                return true;
            case 36:
                setReply((Message) variable);
                return true;
            case 37:
                setShowReplySection((Boolean) variable);
                return true;
            case 38:
                setShowSubject((Boolean) variable);
                return true;
            case 40:
                setStatusWrapper((CaseStatusWrapper) variable);
                return true;
        }
        return false;
    }

    /**
     * Pattern shared by every setter: store the value, set its own dirty bit, notify and request a
     * rebind. The lock guards only the flag word. Calling a setter twice before the pass sets the
     * same bit again, so only the latest value is bound.
     */
    public void setCurrentUser(User CurrentUser) {
        this.mCurrentUser = CurrentUser;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same numeric id that setVariable maps to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public User getCurrentUser() {
        return mCurrentUser;
    }

    /**
     * Bit 0x2 only wakes the label group (mask 0x812), because the labels shown depend on both
     * this list and the case's label ids.
     */
    public void setLabels(List<Label> Labels) {
        this.mLabels = Labels;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public List<Label> getLabels() {
        return mLabels;
    }

    /**
     * Bit 0x4 drives the status text and drawable (mask 0x804).
     */
    public void setStatusWrapper(CaseStatusWrapper StatusWrapper) {
        this.mStatusWrapper = StatusWrapper;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public CaseStatusWrapper getStatusWrapper() {
        return mStatusWrapper;
    }

    /**
     * Bit 0x8 drives only the subject frame's visibility (mask 0x808).
     */
    public void setShowSubject(boolean ShowSubject) {
        this.mShowSubject = ShowSubject;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public boolean getShowSubject() {
        return mShowSubject;
    }

    /**
     * Bit 0x10 reaches four groups: case text (0x810), labels (0x812), agent name (0x811) and the
     * group-name fallback.
     */
    public void setDeskCase(Case DeskCase) {
        this.mDeskCase = DeskCase;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public Case getDeskCase() {
        return mDeskCase;
    }

    /**
     * Bit 0x20 drives only the reply text (mask 0x820).
     */
    public void setReply(Message Reply) {
        this.mReply = Reply;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public Message getReply() {
        return mReply;
    }

    /**
     * Bit 0x40 affects both the locked container (0x840) and the combined read-only header logic
     * (0x940).
     */
    public void setLocked(boolean Locked) {
        this.mLocked = Locked;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public boolean getLocked() {
        return mLocked;
    }

    /**
     * Bit 0x80 drives only the reply frame's visibility (mask 0x880).
     */
    public void setShowReplySection(boolean ShowReplySection) {
        this.mShowReplySection = ShowReplySection;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public boolean getShowReplySection() {
        return mShowReplySection;
    }

    /**
     * Bit 0x100 is only read together with locked, through mask 0x940.
     */
    public void setReadOnly(boolean ReadOnly) {
        this.mReadOnly = ReadOnly;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public boolean getReadOnly() {
        return mReadOnly;
    }

    /**
     * Bit 0x200 toggles the enabled state of the editable labels and values (mask 0xa00).
     */
    public void setInEditMode(boolean InEditMode) {
        this.mInEditMode = InEditMode;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public boolean getInEditMode() {
        return mInEditMode;
    }

    /**
     * Bit 0x400 switches the details frames and the macro preview divider and space (mask 0xc00).
     */
    public void setIsInMacroPreviewMode(boolean IsInMacroPreviewMode) {
        this.mIsInMacroPreviewMode = IsInMacroPreviewMode;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public boolean getIsInMacroPreviewMode() {
        return mIsInMacroPreviewMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deskCaseSubject = null;
        java.lang.String replyBody = null;
        java.lang.String deskCaseCustomerName = null;
        long[] deskCaseLabelIds = null;
        com.melretix.java.apiclient.model.Customer deskCaseCustomer = null;
        java.lang.String deskCaseGroupName = null;
        int readOnlyContainerVisibility = 0;
        int subjectFrameVisibility = 0;
        // Every variable is read into a local once, so the whole pass works from one consistent
        // set of values.
        com.melretix.java.apiclient.model.User currentUser = mCurrentUser;
        int macroPreviewSpaceVisibility = 0;
        java.util.List<Label> labels = mLabels;
        com.melretix.android.presentation.mvp.model.CaseStatusWrapper statusWrapper = mStatusWrapper;
        boolean showSubject = mShowSubject;
        com.melretix.java.apiclient.model.Case deskCase = mDeskCase;
        int caseReadOnlyHeaderVisibility = 0;
        com.melretix.java.apiclient.model.Message reply = mReply;
        boolean locked = mLocked;
        java.lang.String deskCasePriority = null;
        java.lang.String groupValueGroupValueUnassignedGroupNameToString = null;
        boolean notLocked = false;
        boolean deskCaseGroupNameEmpty = false;
        java.lang.String deskCaseDescription = null;
        int detailsFrameVisibility = 0;
        int statusWrapperLabelResId = 0;
        int lockedContainerAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        boolean showReplySection = mShowReplySection;
        boolean readOnly = mReadOnly;
        int macroPreviewDividerVisibility = 0;
        boolean inEditMode = mInEditMode;
        int replyFrameAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        boolean isInMacroPreviewMode = mIsInMacroPreviewMode;

        // A null wrapper leaves the resource id at 0, which the status block near the end treats
        // as no text.
        if ((dirtyFlags & 0x804L) != 0) {

            if (statusWrapper != null) {
                // read statusWrapper.labelResId
                statusWrapperLabelResId = statusWrapper.getLabelResId();
            }
        }
        if ((dirtyFlags & 0x808L) != 0) {

            if ((dirtyFlags & 0x808L) != 0) {
                if (showSubject) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // read showSubject ? View.VISIBLE : View.GONE
            subjectFrameVisibility = ((showSubject) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x813 covers the current user, labels, case and invalidateAll. The inner tests
        // narrow it to the case text (0x810) and the label ids (0x812). A null case leaves every
        // string and the id array null.
        if ((dirtyFlags & 0x813L) != 0) {

            if ((dirtyFlags & 0x810L) != 0) {

                    if (deskCase != null) {
                        // read deskCase.subject
                        deskCaseSubject = deskCase.getSubject();
                        // read deskCase.customer
                        deskCaseCustomer = deskCase.getCustomer();
                        // read deskCase.groupName
                        deskCaseGroupName = deskCase.getGroupName();
                        // read deskCase.priority
                        deskCasePriority = deskCase.getPriority();
                        // read deskCase.description
                        deskCaseDescription = deskCase.getDescription();
                    }
                // A case without a customer yields a null name, and setText with null empties
                // customerValue.
                if (deskCaseCustomer != null) {
                    // read deskCase.customer.name
                    deskCaseCustomerName = deskCaseCustomer.getName();
                }
                // read TextUtils.isEmpty(deskCase.groupName)
                deskCaseGroupNameEmpty = android.text.TextUtils.isEmpty(deskCaseGroupName);

                if ((dirtyFlags & 0x810L) != 0) {
                    if (deskCaseGroupNameEmpty) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x810L) != 0) {
                    // read TextUtils.isEmpty(deskCase.groupName) ? groupValue.getResources().getString(R.string.unassigned) : deskCase.groupName
                    groupValueGroupValueUnassignedGroupNameToString = ((deskCaseGroupNameEmpty) ? (groupValue.getResources().getString(R.string.unassigned)) : (deskCaseGroupName));
                }
            }
            // Label ids are re-read when either the case or the labels list changes, because
            // bindLabels needs both.
            if ((dirtyFlags & 0x812L) != 0) {

                    if (deskCase != null) {
                        // read deskCase.labelIds
                        deskCaseLabelIds = deskCase.getLabelIds();
                    }
            }
        }
        if ((dirtyFlags & 0x820L) != 0) {

                // A null reply leaves replyBody null, which clears replyValue.
                if (reply != null) {
                    // read reply.body
                    replyBody = reply.getBody();
                }
        }
        // Mask 0x940 covers locked, readOnly and invalidateAll; the locked container test inside
        // narrows it to 0x840.
        if ((dirtyFlags & 0x940L) != 0) {

                    if ((dirtyFlags & 0x940L) != 0) {
                        if (locked) {
                            dirtyFlags |= 0x2000L;
                        }
                        else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0x840L) != 0) {
                        if (locked) {
                            dirtyFlags |= 0x8000000L;
                        }
                        else {
                            dirtyFlags |= 0x4000000L;
                        }
                    }
                    // Bit 0x200000000 is set only when readOnly is true. It gates the computation
                    // of notLocked below; when readOnly is false, notLocked is not needed because
                    // readOnlyAndNotLocked is then false.
                    if ((dirtyFlags & 0x940L) != 0) {
                        if (readOnly) {
                            dirtyFlags |= 0x200000000L;
                        }
                        else {
                            dirtyFlags |= 0x100000000L;
                        }
                    }

                // The locked container is shown only while locked is true, whatever readOnly is.
                if ((dirtyFlags & 0x840L) != 0) {
                    // read locked ? View.VISIBLE : View.GONE
                    lockedContainerAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((locked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x880L) != 0) {

                    if ((dirtyFlags & 0x880L) != 0) {
                        if (showReplySection) {
                            dirtyFlags |= 0x80000000L;
                        }
                        else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }

                // read showReplySection ? View.VISIBLE : View.GONE
                replyFrameAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((showReplySection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Macro preview mode hides the customer and description frames, shows the divider and
        // hides the spacer. Outside preview the three are reversed, so the divider and spacer are
        // never visible together.
        if ((dirtyFlags & 0xc00L) != 0) {

                    if ((dirtyFlags & 0xc00L) != 0) {
                        if (isInMacroPreviewMode) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                        }
                        else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                        }
                    }

                // read isInMacroPreviewMode ? View.GONE : View.VISIBLE
                detailsFrameVisibility = ((isInMacroPreviewMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isInMacroPreviewMode ? View.VISIBLE : View.GONE
                macroPreviewDividerVisibility = ((isInMacroPreviewMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !(isInMacroPreviewMode)
                boolean notInMacroPreviewMode = !(isInMacroPreviewMode);

                    if ((dirtyFlags & 0xc00L) != 0) {
                        if (notInMacroPreviewMode) {
                            dirtyFlags |= 0x80000L;
                        }
                        else {
                            dirtyFlags |= 0x40000L;
                        }
                    }

                // read !(isInMacroPreviewMode) ? View.VISIBLE : View.GONE
                macroPreviewSpaceVisibility = ((notInMacroPreviewMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The read-only header shows whenever either flag is true. For locked=false and
        // readOnly=true it is VISIBLE; for both false it is GONE.
        if ((dirtyFlags & 0x940L) != 0) {

                // read locked || readOnly
                boolean lockedOrReadOnly = locked || readOnly;

                    if ((dirtyFlags & 0x940L) != 0) {
                        if (lockedOrReadOnly) {
                            dirtyFlags |= 0x200000L;
                        }
                        else {
                            dirtyFlags |= 0x100000L;
                        }
                    }

                // read locked || readOnly ? View.VISIBLE : View.GONE
                caseReadOnlyHeaderVisibility = ((lockedOrReadOnly) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only runs when readOnly is true in this pass, since bit 0x200000000 is set only in that
        // case.
        if ((dirtyFlags & 0x200000000L) != 0) {

                // read !(locked)
                notLocked = !(locked);
        }
        // The read-only container shows only when readOnly is true and locked is false.
        // Locked=true with readOnly=true shows the header and the locked container but hides this
        // one, so the locked state wins.
        if ((dirtyFlags & 0x940L) != 0) {

                // read readOnly ? (!(locked)) : false
                boolean readOnlyAndNotLocked = ((readOnly) ? (notLocked) : (false));

                    if ((dirtyFlags & 0x940L) != 0) {
                        if (readOnlyAndNotLocked) {
                            dirtyFlags |= 0x8000L;
                        }
                        else {
                            dirtyFlags |= 0x4000L;
                        }
                    }

                // read readOnly ? (!(locked)) : false ? View.VISIBLE : View.GONE
                readOnlyContainerVisibility = ((readOnlyAndNotLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Edit mode enables the agent, group, priority, status, subject and description views;
        // customer and reply views are not switched here.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.agentLabel.setEnabled(inEditMode);
            this.agentValue.setEnabled(inEditMode);
            this.descriptionLabel.setEnabled(inEditMode);
            this.descriptionValue.setEnabled(inEditMode);
            this.groupLabel.setEnabled(inEditMode);
            this.groupValue.setEnabled(inEditMode);
            this.priorityLabel.setEnabled(inEditMode);
            this.priorityValue.setEnabled(inEditMode);
            this.statusLabel.setEnabled(inEditMode);
            this.statusValue.setEnabled(inEditMode);
            this.subjectLabel.setEnabled(inEditMode);
            this.subjectValue.setEnabled(inEditMode);
        }
        // Reruns whenever the case or the current user changes (mask 0x811), passing both, even
        // when either is null.
        if ((dirtyFlags & 0x811L) != 0) {

            com.melretix.android.presentation.util.DataBindingAdapters.getAgentName(this.agentValue, deskCase, currentUser);
        }
        // Both visibilities come from the same locked/readOnly pass, so the header and its inner
        // container change together.
        if ((dirtyFlags & 0x940L) != 0) {

            this.caseReadOnlyHeader.setVisibility(caseReadOnlyHeaderVisibility);
            this.readOnlyContainer.setVisibility(readOnlyContainerVisibility);
        }
        // One detailsFrameVisibility value serves both the customer and description frames.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.customerFrame.setVisibility(detailsFrameVisibility);
            this.descriptionFrame.setVisibility(detailsFrameVisibility);
            this.macroPreviewDivider.setVisibility(macroPreviewDividerVisibility);
            this.macroPreviewSpace.setVisibility(macroPreviewSpaceVisibility);
        }
        // Every case field is written, even null ones, so switching to a case with fewer fields
        // does not leave stale text behind.
        if ((dirtyFlags & 0x810L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.customerValue, deskCaseCustomerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionValue, deskCaseDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupValue, groupValueGroupValueUnassignedGroupNameToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priorityValue, deskCasePriority);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subjectValue, deskCaseSubject);
        }
        // Runs on a change to the labels list, the case or invalidateAll, passing the full list,
        // the case's label ids (null when the case is null) and LabelType.CASE.
        if ((dirtyFlags & 0x812L) != 0) {

            com.melretix.android.presentation.util.LabelUtils.bindLabels(this.labels, labels, deskCaseLabelIds, com.melretix.java.apiclient.model.LabelType.CASE);
        }
        // Independent of readOnly, so it can be visible while readOnlyContainer is hidden.
        if ((dirtyFlags & 0x840L) != 0) {

            this.lockedContainer.setVisibility(lockedContainerAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.replyFrame.setVisibility(replyFrameAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
        // Writes the body into an EditText; a rebind after a setReply call replaces whatever the
        // user had typed.
        if ((dirtyFlags & 0x820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyValue, replyBody);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            // A string resource id. It stays 0 when statusWrapper is null.
            if (statusWrapperLabelResId != 0) {
                // setText(int) looks the id up as a resource, so it is only reached with a nonzero
                // id; a zero id takes the other branch and clears the text.
                this.statusValue.setText(statusWrapperLabelResId);
            } else {
                this.statusValue.setText((CharSequence) null);
            }
            // Receives the wrapper even when it is null, in the same pass as the text.
            com.melretix.android.presentation.util.DataBindingAdapters.setDrawableLeft(this.statusValue, statusWrapper);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            // The subject frame is hidden with GONE, so it takes no space in the layout when
            // showSubject is false.
            this.subjectFrame.setVisibility(subjectFrameVisibility);
        }
    }

    /**
     * Uses the default binding component; see the four-argument overload.
     */
    public static HeaderCaseDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the given parent so the root gets layout params from it; attachToRoot decides
     * whether it is also added.
     */
    public static HeaderCaseDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.header_case_details, root,
                attachToRoot, bindingComponent);
    }

    /**
     * For use with no parent view at hand; relies on the default binding component.
     */
    public static HeaderCaseDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, then binds the result through the tag-checked
     * bind.
     */
    public static HeaderCaseDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.header_case_details, null, false), bindingComponent);
    }

    /**
     * Wraps an already inflated view using the default binding component.
     */
    public static HeaderCaseDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root tag must equal "layout/header_case_details_0"; a view inflated from any other
     * layout throws a RuntimeException instead of being mapped with wrong casts.
     */
    public static HeaderCaseDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/header_case_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderCaseDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): currentUser
        flag 1 (0x2L): labels
        flag 2 (0x4L): statusWrapper
        flag 3 (0x8L): showSubject
        flag 4 (0x10L): deskCase
        flag 5 (0x20L): reply
        flag 6 (0x40L): locked
        flag 7 (0x80L): showReplySection
        flag 8 (0x100L): readOnly
        flag 9 (0x200L): inEditMode
        flag 10 (0x400L): isInMacroPreviewMode
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
