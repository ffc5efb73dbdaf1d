/*
 * Binds one row of case search results from the list_item_case_search layout, with the same
 * variables, dirty bits and view slots as ListItemCaseBinding. Setters store a Case, a label list
 * or a Context, set one bit and ask for a rebind. executeBindings takes and clears the bits under
 * the lock and refreshes only the affected views. The blurb, customer name and subject are written
 * through CaseSearchListAdapter.highlightCaseQuery instead of as plain text. The blurb gets the
 * raw case blurb, and no typeface style is applied to the subject.
 */
package com.melretix.android.databinding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.presentation.ui.container.LabelContainer;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Label;

import java.util.List;

public class ListItemCaseSearchBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 7 of the bindings array is looked up by the linear_layout1 id, not by a tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linear_layout1, 7);
    }
    // views
    public final android.widget.TextView blurb;
    public final android.widget.ImageView caseStatus;
    public final android.widget.TextView customerName;
    public final android.widget.TextView date;
    public final com.melretix.android.presentation.ui.container.LabelContainer labels;
    public final android.widget.LinearLayout linearLayout1;
    /**
     * Root FrameLayout in slot 0; it is private and is only touched here to clear its tag.
     */
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView subject;
    // variables
    private List<Label> mLabels;
    private Context mContext;
    private Case mDeskCase;

    public ListItemCaseSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills slots 0 to 7; each cast below relies on the layout placing that view type in that
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.blurb = (TextView) bindings[5];
        // Tags are cleared once their views are found. linearLayout1 was matched by id, so its tag
        // is not cleared.
        this.blurb.setTag(null);
        this.caseStatus = (ImageView) bindings[1];
        this.caseStatus.setTag(null);
        this.customerName = (TextView) bindings[4];
        this.customerName.setTag(null);
        this.date = (TextView) bindings[3];
        this.date.setTag(null);
        this.labels = (LabelContainer) bindings[6];
        this.labels.setTag(null);
        this.linearLayout1 = (LinearLayout) bindings[7];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subject = (TextView) bindings[2];
        this.subject.setTag(null);
        // Stores this binding on the root view so code holding the view can reach it.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in masks 0xe, 0xb and 0xa alike, so assigning it alone covers every
                // block without ORing in the variable bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, the full-refresh one included, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps ids 24, 13 and 8 to the label, case and context setters, the same ids those setters
     * notify. An unknown id returns false, and a value of the wrong type fails its cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setLabels((List<Label>) variable);
        }
        else if (13 == variableId) {
            setDeskCase((Case) variable);
        }
        else if (8 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabels(List<Label> Labels) {
        this.mLabels = Labels;
        synchronized(this) {
            // Only mask 0xb holds 0x1, so a label-only change touches just the label container.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public List<Label> getLabels() {
        return mLabels;
    }
    public void setDeskCase(Case DeskCase) {
        // The value is stored before the bit is set and the rebind requested, so the next pass
        // sees it.
        this.mDeskCase = DeskCase;
        synchronized(this) {
            // 0x2 appears in 0xe, 0xb and 0xa, so a new case reruns every block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public Case getDeskCase() {
        return mDeskCase;
    }
    public void setContext(Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // 0x4 appears only in 0xe, so a context change reruns the date, customer-name and
            // subject texts alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public Context getContext() {
        return mContext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A setter that runs while views are
        // being written sets new bits for another pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deskCaseUpdatedAtGetUpdatedSinceDateContextDeskCaseJavaLangString = null;
        boolean deskCaseBlurbIsEmpty = false;
        java.lang.String deskCaseCustomerNameDeskCaseJavaLangString = null;
        // Fields are copied once so all blocks in this pass see the same references.
        java.util.List<Label> labels = mLabels;
        long[] deskCaseLabelIds = null;
        java.util.Date deskCaseUpdatedAt = null;
        android.content.Context context = mContext;
        com.melretix.java.apiclient.model.Case deskCase = mDeskCase;
        com.melretix.java.apiclient.model.CaseType deskCaseType = null;
        java.lang.String deskCaseBlurb = null;
        com.melretix.java.apiclient.model.CaseStatus deskCaseStatus = null;
        int caseTypeBlurbBlurbViewGONEBlurbViewVISIBLE = 0;
        java.lang.String deskCaseSubjectDeskCaseJavaLangString = null;

        // The relative date needs both the case and the context, hence mask 0xe. With a null case,
        // null is passed as the date.
        if ((dirtyFlags & 0xeL) != 0) {
                if (deskCase != null) {
                    // read deskCase.updatedAt
                    deskCaseUpdatedAt = deskCase.getUpdatedAt();
                }
            if((dirtyFlags & 0xeL) != 0) {
                // read DateFormatUtils.getUpdatedSinceDate(context, deskCase.updatedAt)
                deskCaseUpdatedAtGetUpdatedSinceDateContextDeskCaseJavaLangString = com.melretix.android.presentation.util.DateFormatUtils.getUpdatedSinceDate(context, deskCaseUpdatedAt);
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // read CaseDisplayUtils.getCustomerNameForDisplay(context, deskCase)
            deskCaseCustomerNameDeskCaseJavaLangString = com.melretix.android.presentation.util.CaseDisplayUtils.getCustomerNameForDisplay(context, deskCase);
        }
        // The ids are reread on a label-only change (0x1 & 0xb != 0) because bindLabels takes both
        // the list and the ids.
        if ((dirtyFlags & 0xbL) != 0) {
                if (deskCase != null) {
                    // read deskCase.labelIds
                    deskCaseLabelIds = deskCase.getLabelIds();
                }
        }
        // Case-only values sit under mask 0xa, so a context-only pass (0x4 & 0xa = 0) leaves the
        // icons and blurb alone.
        if ((dirtyFlags & 0xaL) != 0) {
                if (deskCase != null) {
                    // read deskCase.type
                    deskCaseType = deskCase.getType();
                    // read deskCase.blurb
                    deskCaseBlurb = deskCase.getBlurb();
                    // read deskCase.status
                    deskCaseStatus = deskCase.getStatus();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    // read TextUtils.isEmpty(deskCaseBlurb)
                    deskCaseBlurbIsEmpty = android.text.TextUtils.isEmpty(deskCaseBlurb);
                // These bits change only the local copy and do not request another pass.
                if((dirtyFlags & 0xaL) != 0) {
                    if(deskCaseBlurbIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read TextUtils.isEmpty(deskCaseBlurb) ? View.GONE : View.VISIBLE
                    caseTypeBlurbBlurbViewGONEBlurbViewVISIBLE = deskCaseBlurbIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        // The subject text needs the context as well as the case, so it follows mask 0xe.
        if ((dirtyFlags & 0xeL) != 0) {
            // read CaseDisplayUtils.getSubjectForDisplay(context, deskCase)
            deskCaseSubjectDeskCaseJavaLangString = com.melretix.android.presentation.util.CaseDisplayUtils.getSubjectForDisplay(context, deskCase);
        }
        // Visibility is set before highlightCaseQuery writes the raw blurb; with a null case both
        // the text and the status are null.
        if ((dirtyFlags & 0xaL) != 0) {
            this.blurb.setVisibility(caseTypeBlurbBlurbViewGONEBlurbViewVISIBLE);
            com.melretix.android.presentation.ui.adapters.CaseSearchListAdapter.highlightCaseQuery(this.blurb, deskCaseBlurb);
            com.melretix.android.presentation.util.DataBindingAdapters.setCaseStatusIcon(this.caseStatus, deskCaseStatus);
            com.melretix.android.presentation.util.DataBindingAdapters.bindCaseTypeIconDrawableRight(this.date, deskCaseType);
        }
        // The customer name and subject go through highlightCaseQuery, while the date gets plain
        // text. The type on the same date view is set in the 0xa block.
        if ((dirtyFlags & 0xeL) != 0) {
            com.melretix.android.presentation.ui.adapters.CaseSearchListAdapter.highlightCaseQuery(this.customerName, deskCaseCustomerNameDeskCaseJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, deskCaseUpdatedAtGetUpdatedSinceDateContextDeskCaseJavaLangString);
            com.melretix.android.presentation.ui.adapters.CaseSearchListAdapter.highlightCaseQuery(this.subject, deskCaseSubjectDeskCaseJavaLangString);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Combines the full label list with this case's ids under LabelType.CASE; the ids are
            // null when no case is set.
            com.melretix.android.presentation.util.LabelUtils.bindLabels(this.labels, labels, deskCaseLabelIds, com.melretix.java.apiclient.model.LabelType.CASE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): labels
        flag 1 (0x2L): deskCase
        flag 2 (0x4L): context
        flag 3 (0x8L): null
        flag 4 (0x10L): deskCase.blurb.isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): deskCase.blurb.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/

    public static ListItemCaseSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemCaseSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates list_item_case_search through DataBindingUtil, passing root and attachToRoot on
        // to the inflation.
        return android.databinding.DataBindingUtil.<ListItemCaseSearchBinding>inflate(inflater, com.melretix.android.R.layout.list_item_case_search, root, attachToRoot, bindingComponent);
    }
    public static ListItemCaseSearchBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemCaseSearchBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks and binds the result.
        return bind(inflater.inflate(com.melretix.android.R.layout.list_item_case_search, null, false), bindingComponent);
    }
    public static ListItemCaseSearchBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemCaseSearchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Requires the tag layout/list_item_case_search_0 on the root. A view from another layout,
        // or one with no tag, throws before the constructor runs.
        if (!"layout/list_item_case_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCaseSearchBinding(bindingComponent, view);
    }
}
