/*
 * Connects the container_case_view layout to case data: it looks up the layout's views once, holds
 * the values given to its setters, and writes those values into the views when a rebind runs. Each
 * setter, and each change reported by the observed CaseViewModel, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the instance lock and
 * refreshes only the views whose masks match. Bit 0x200 stands for a full refresh and is part of
 * every mask. The static inflate and bind methods build an instance from the layout or from an
 * existing view.
 */
package com.melretix.android.databinding;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;

import com.melretix.android.R;

public class ContainerCaseViewBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID listed here to its slot in the bindings array that the constructor reads;
     * slots 8 to 32 come from this map, while slots 0 to 7 are the views that are written by
     * executeBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coordinator_layout, 8);
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.case_read_only_header, 10);
        sViewsWithIds.put(R.id.locked_container, 11);
        sViewsWithIds.put(R.id.locked_icon, 12);
        sViewsWithIds.put(R.id.locked_text, 13);
        sViewsWithIds.put(R.id.read_only_container, 14);
        sViewsWithIds.put(R.id.read_only_icon, 15);
        sViewsWithIds.put(R.id.read_only_text, 16);
        sViewsWithIds.put(R.id.case_header, 17);
        sViewsWithIds.put(R.id.avatar, 18);
        sViewsWithIds.put(R.id.case_header_content, 19);
        sViewsWithIds.put(R.id.app_bar_divider, 20);
        sViewsWithIds.put(R.id.progress_bar, 21);
        sViewsWithIds.put(R.id.case_swipe_refresh, 22);
        sViewsWithIds.put(R.id.no_messages_view_stub, 23);
        sViewsWithIds.put(R.id.no_access_view_stub, 24);
        sViewsWithIds.put(R.id.network_connectivity_error_view_stub, 25);
        sViewsWithIds.put(R.id.generic_error_view_stub, 26);
        sViewsWithIds.put(R.id.message_count_container, 27);
        sViewsWithIds.put(R.id.fap, 28);
        sViewsWithIds.put(R.id.reply_button, 29);
        sViewsWithIds.put(R.id.note_button, 30);
        sViewsWithIds.put(R.id.macro_button, 31);
        sViewsWithIds.put(R.id.case_details_container, 32);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.view.View appBarDivider;
    public final com.melretix.android.presentation.ui.widget.AvatarView avatar;
    public final android.widget.TextView caseCreated;
    public final com.melretix.android.presentation.ui.container.CaseDetailsContainer caseDetailsContainer;
    public final android.widget.LinearLayout caseHeader;
    public final android.widget.LinearLayout caseHeaderContent;
    public final android.widget.FrameLayout caseReadOnlyHeader;
    public final android.widget.ImageView caseStatus;
    public final android.widget.TextView caseSubject;
    public final com.melretix.android.presentation.ui.widget.ThemedSwipeRefreshLayout caseSwipeRefresh;
    public final android.widget.ImageView caseType;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.widget.LinearLayout fap;
    public final android.databinding.ViewStubProxy genericErrorViewStub;
    public final android.widget.LinearLayout lockedContainer;
    public final android.widget.ImageView lockedIcon;
    public final android.widget.TextView lockedText;
    public final android.widget.ImageView macroButton;
    public final android.widget.TextView messageCount;
    public final android.widget.FrameLayout messageCountContainer;
    public final android.support.v7.widget.RecyclerView messageRecycler;
    public final android.databinding.ViewStubProxy networkConnectivityErrorViewStub;
    public final android.databinding.ViewStubProxy noAccessViewStub;
    public final android.databinding.ViewStubProxy noMessagesViewStub;
    public final android.widget.ImageView noteButton;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.LinearLayout readOnlyContainer;
    public final android.widget.ImageView readOnlyIcon;
    public final android.widget.TextView readOnlyText;
    public final android.widget.ImageView replyButton;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private Long mCaseId;
    private com.melretix.java.apiclient.model.CaseType mCaseType;
    private android.content.Context mContext;
    private java.util.Date mCreatedAt;
    private String mSubject;
    private com.melretix.android.presentation.mvp.model.CaseViewModel mViewModel;
    /**
     * One bit per pending change: 0x1 the view model, 0x2 subject, 0x4 createdAt, 0x8 caseType,
     * 0x10 caseId, 0x40, 0x80 and 0x100 view-model properties, and 0x200 full refresh. Bits 0x400
     * to 0x2000 are only ever set on the local copy inside executeBindings. The field starts as -1
     * (all bits), but the constructor's invalidateAll replaces that with 0x200.
     */
    private long mDirtyFlags = -1L;

    public ContainerCaseViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable fields this binding can track; local field 0 is used
        // for the view model.
        super(bindingComponent, root, 1);
        // Finds the layout's 33 views and returns them indexed by slot 0 to 32; each cast below
        // must match the view type in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[9];
        this.appBarDivider = (android.view.View) bindings[20];
        this.avatar = (com.melretix.android.presentation.ui.widget.AvatarView) bindings[18];
        this.caseCreated = (android.widget.TextView) bindings[4];
        // Views written by executeBindings have their lookup tag cleared once they are found.
        this.caseCreated.setTag(null);
        this.caseDetailsContainer = (com.melretix.android.presentation.ui.container.CaseDetailsContainer) bindings[32];
        this.caseHeader = (android.widget.LinearLayout) bindings[17];
        this.caseHeaderContent = (android.widget.LinearLayout) bindings[19];
        this.caseReadOnlyHeader = (android.widget.FrameLayout) bindings[10];
        this.caseStatus = (android.widget.ImageView) bindings[5];
        this.caseStatus.setTag(null);
        this.caseSubject = (android.widget.TextView) bindings[2];
        this.caseSubject.setTag(null);
        this.caseSwipeRefresh = (com.melretix.android.presentation.ui.widget.ThemedSwipeRefreshLayout) bindings[22];
        this.caseType = (android.widget.ImageView) bindings[3];
        this.caseType.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[8];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.fap = (android.widget.LinearLayout) bindings[28];
        // Each stub is wrapped in a proxy tied to this binding, so that once it is inflated its
        // own bindings are run from executeBindings.
        this.genericErrorViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[26]);
        this.genericErrorViewStub.setContainingBinding(this);
        this.lockedContainer = (android.widget.LinearLayout) bindings[11];
        this.lockedIcon = (android.widget.ImageView) bindings[12];
        this.lockedText = (android.widget.TextView) bindings[13];
        this.macroButton = (android.widget.ImageView) bindings[31];
        this.messageCount = (android.widget.TextView) bindings[7];
        this.messageCount.setTag(null);
        this.messageCountContainer = (android.widget.FrameLayout) bindings[27];
        this.messageRecycler = (android.support.v7.widget.RecyclerView) bindings[6];
        this.messageRecycler.setTag(null);
        this.networkConnectivityErrorViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[25]);
        this.networkConnectivityErrorViewStub.setContainingBinding(this);
        this.noAccessViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[24]);
        this.noAccessViewStub.setContainingBinding(this);
        this.noMessagesViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[23]);
        this.noMessagesViewStub.setContainingBinding(this);
        this.noteButton = (android.widget.ImageView) bindings[30];
        this.progressBar = (android.widget.ProgressBar) bindings[21];
        this.readOnlyContainer = (android.widget.LinearLayout) bindings[14];
        this.readOnlyIcon = (android.widget.ImageView) bindings[15];
        this.readOnlyText = (android.widget.TextView) bindings[16];
        this.replyButton = (android.widget.ImageView) bindings[29];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every written view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: 0x200 is in every mask in
                // executeBindings, so every written view is refreshed on the next pass.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the six variable IDs handled below; a value of the wrong type for
        // a known ID throws ClassCastException from the cast.
        boolean variableSet = true;
        switch(variableId) {
            case 41 :
                setSubject((String) variable);
                break;
            case 9 :
                setCreatedAt((java.util.Date) variable);
                break;
            case 7 :
                setCaseType((com.melretix.java.apiclient.model.CaseType) variable);
                break;
            case 45 :
                setViewModel((com.melretix.android.presentation.mvp.model.CaseViewModel) variable);
                break;
            case 6 :
                setCaseId((Long) variable);
                break;
            case 8 :
                setContext((android.content.Context) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, ORs its own bit under the lock, notifies listeners, then asks
     * for a rebind. For example, setSubject sets 0x2, which only the 0x202 mask matches, so only
     * caseSubject is refreshed.
     */
    public void setSubject(String Subject) {
        this.mSubject = Subject;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public String getSubject() {
        return mSubject;
    }
    public void setCreatedAt(java.util.Date CreatedAt) {
        this.mCreatedAt = CreatedAt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public java.util.Date getCreatedAt() {
        return mCreatedAt;
    }
    public void setCaseType(com.melretix.java.apiclient.model.CaseType CaseType) {
        this.mCaseType = CaseType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public com.melretix.java.apiclient.model.CaseType getCaseType() {
        return mCaseType;
    }
    public void setViewModel(com.melretix.android.presentation.mvp.model.CaseViewModel ViewModel) {
        // Moves change tracking to the new model under local field ID 0, so that its property
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public com.melretix.android.presentation.mvp.model.CaseViewModel getViewModel() {
        return mViewModel;
    }
    public void setCaseId(Long CaseId) {
        this.mCaseId = CaseId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public Long getCaseId() {
        return mCaseId;
    }
    /**
     * Only stores the value: it sets no dirty bit, sends no notification and requests no rebind,
     * so calling it alone never refreshes a view.
     */
    public void setContext(android.content.Context Context) {
        this.mContext = Context;
    }
    public android.content.Context getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.melretix.android.presentation.mvp.model.CaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.melretix.android.presentation.mvp.model.CaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field ID 0 reports that the whole model changed, so bit 0x1 is set and every binding
            // that depends on the view model runs again.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 0x40 feeds the 0x241 mask, which reads deskCase and its status for the status icon.
            case 13: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // 0x80 feeds the 0x281 mask, which reads the displayed messages list.
            case 14: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // 0x100 feeds the 0x301 mask, which drives the hidden message count text.
            case 20: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        // Unrecognised field IDs return false, meaning no rebind is needed for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them under the lock, so a setter that runs during
            // this pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringCaseNumber = null;
        // Fields are copied to locals once, so every branch below sees the same values.
        java.lang.String subject = mSubject;
        java.lang.CharSequence createdAtFormatted = null;
        java.util.Date createdAt = mCreatedAt;
        com.melretix.java.apiclient.model.CaseType caseType = mCaseType;
        boolean createdAtNotNull = false;
        java.lang.String messageCountGetResourcesGetQuantityStringNumOfMessagesMessageCountMessageCount = null;
        boolean caseIdNotNull = false;
        java.util.List<com.melretix.android.presentation.mvp.model.MessageViewModel> viewModelDisplayedMessages = null;
        com.melretix.java.apiclient.model.CaseStatus viewModelDeskCaseStatus = null;
        com.melretix.java.apiclient.model.Case viewModelDeskCase = null;
        java.lang.Long caseId = mCaseId;
        int viewModelHiddenMessageCount = 0;
        java.lang.String javaLangStringCaseNumberCaseId = null;
        com.melretix.android.presentation.mvp.model.CaseViewModel viewModel = mViewModel;

        // 0x2000 selects the formatted date, and 0x1000 selects the empty-string branch applied
        // further down.
        if ((dirtyFlags & 0x204L) != 0) {
            // Decides once, when createdAt or a full refresh is pending, whether the date is
            // formatted or cleared; the branch bit is added only to this local copy.
            if (createdAt != null) {
                createdAtNotNull = true;
            }
            if ((dirtyFlags & 0x204L) != 0) {
                if(createdAtNotNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        // 0x800 selects the "case number" title and 0x400 selects the plain title.
        if ((dirtyFlags & 0x210L) != 0) {
            // Same pattern for the toolbar title: a caseId of 42 sets 0x800, and the title is
            // title_case_number filled with 42, while null sets 0x400 and the title is title_case.
            if (caseId != null) {
                caseIdNotNull = true;
            }
            if ((dirtyFlags & 0x210L) != 0) {
                if(caseIdNotNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        // 0x3c1 combines the view model bit, the three property bits and the full-refresh bit, so
        // the model is read only when one of them is pending.
        if (((dirtyFlags & 0x3c1L) != 0)) {

                if (((dirtyFlags & 0x281L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.displayedMessages
                        viewModelDisplayedMessages = viewModel.getDisplayedMessages();
                    }
                }
                if (((dirtyFlags & 0x241L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.deskCase
                        viewModelDeskCase = viewModel.getDeskCase();
                    }
                    // A null model or a null deskCase leaves the status null, and null is then
                    // what setCaseStatusIcon receives.
                    if (viewModelDeskCase != null) {
                        // read viewModel.deskCase.status
                        viewModelDeskCaseStatus = viewModelDeskCase.getStatus();
                    }
                }
                if (((dirtyFlags & 0x301L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.hiddenMessageCount
                        viewModelHiddenMessageCount = viewModel.getHiddenMessageCount();
                    }
                    messageCount.getResources().getQuantityString(R.plurals.numOfMessages, viewModelHiddenMessageCount, viewModelHiddenMessageCount);
                    // With no model the count stays 0. Otherwise, a count of 3, for example, picks
                    // the plural form for 3 and inserts 3 as its format argument.
                    messageCountGetResourcesGetQuantityStringNumOfMessagesMessageCountMessageCount = messageCount.getResources().getQuantityString(R.plurals.numOfMessages, viewModelHiddenMessageCount, viewModelHiddenMessageCount);
                }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // The pattern gives the abbreviated month, a two-digit day, a four-digit year and
                // 12-hour time with an AM/PM marker.
                createdAtFormatted = (DateFormat.format("MMM dd, yyyy, h:mm a", createdAt));
        }
        if ((dirtyFlags & 0x800L) != 0) {
            javaLangStringCaseNumberCaseId = toolbar.getResources().getString(R.string.title_case_number, caseId);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            if (caseIdNotNull) {
                javaLangStringCaseNumber = javaLangStringCaseNumberCaseId;
            } else {
                // read @string/title_case
                javaLangStringCaseNumber = toolbar.getResources().getString(R.string.title_case);

            }
        }
    if ((dirtyFlags & 0x204L) != 0) {
        // A null createdAt becomes an empty string, so the created-at text is cleared rather than
        // left showing an earlier value.
        if(!createdAtNotNull) {
            createdAtFormatted = "";
        }
    }
        if ((dirtyFlags & 0x204L) != 0) {
            // Each view is written only when its mask matches, so views whose inputs did not
            // change keep their current content.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.caseCreated, createdAtFormatted);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            com.melretix.android.presentation.util.DataBindingAdapters.setCaseStatusIcon(this.caseStatus, viewModelDeskCaseStatus);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.caseSubject, subject);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            com.melretix.android.presentation.util.DataBindingAdapters.setCaseTypeIcon(this.caseType, caseType);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // Hands the list, which may be null, to CaseViewContainer.messagesUpdated for the
            // recycler.
            com.melretix.android.presentation.ui.container.CaseViewContainer.messagesUpdated(this.messageRecycler, viewModelDisplayedMessages);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.toolbar.setTitle(javaLangStringCaseNumber);
            this.toolbar.setTitle(javaLangStringCaseNumber);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.messageCount, messageCountGetResourcesGetQuantityStringNumOfMessagesMessageCountMessageCount);
            }

        // Stubs that are still uninflated have no binding and are skipped; inflated ones have
        // their bindings run in this same pass.
        if (genericErrorViewStub.getBinding() != null) {
            executeBindingsOn(genericErrorViewStub.getBinding());
        }
        if (networkConnectivityErrorViewStub.getBinding() != null) {
            executeBindingsOn(networkConnectivityErrorViewStub.getBinding());
        }
        if (noAccessViewStub.getBinding() != null) {
            executeBindingsOn(noAccessViewStub.getBinding());
        }
        if (noMessagesViewStub.getBinding() != null) {
            executeBindingsOn(noMessagesViewStub.getBinding());
        }
    }
    public static ContainerCaseViewBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCaseViewBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true,
        // and returns it as this binding type.
        return android.databinding.DataBindingUtil.<ContainerCaseViewBinding>inflate(inflater, R.layout.container_case_view, root, attachToRoot, bindingComponent);
    }
    public static ContainerCaseViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCaseViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout parameters are not applied, then
        // binds the new view.
        return bind(inflater.inflate(R.layout.container_case_view, null, false), bindingComponent);
    }
    public static ContainerCaseViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCaseViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view fails with a
        // RuntimeException instead of being bound to the wrong views.
        if (!"layout/container_case_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerCaseViewBinding(bindingComponent, view);
    }
}
