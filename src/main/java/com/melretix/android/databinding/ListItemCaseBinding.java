/*
 * Binds one case row: it holds the views of the list_item_case layout and copies a Case, a label
 * list and a Context into them. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the object's lock and
 * refreshes only the views whose inputs changed. The static inflate and bind methods are the entry
 * points, and both end in the constructor, which locates the views and calls invalidateAll so the
 * first pass fills every view.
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

public class ListItemCaseBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the linear_layout1 id to slot 7 of the bindings array, so mapBindings finds that view
     * by its id rather than by a tag.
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
     * Root FrameLayout in slot 0; it is private and is only used here to clear its tag.
     */
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView subject;
    // variables
    private List<Label> mLabels;
    private Context mContext;
    private Case mDeskCase;

    public ListItemCaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects eight views into slots 0 to 7; each cast below relies on the layout putting
        // that view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.blurb = (TextView) bindings[5];
        // Each tag is cleared once its view is found. linearLayout1 is found by id, so its tag is
        // left as it is.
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
        // Records this binding on the root view so lookups that start from the view can reach it.
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view, not just those whose
        // variables were set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and lies in all three masks used by executeBindings
                // (0xe, 0xb, 0xa), so every view block runs. It replaces the earlier bits instead
                // of ORing with them, because 0x8 alone already covers them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; ids 24, 13 and 8 match the ids each setter passes
     * to notifyPropertyChanged. Any other id returns false and stores nothing. An object of the
     * wrong type fails its cast with ClassCastException.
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
            // Bit 0x1 lies only in mask 0xb, so a new label list alone rebinds just the label
            // container: 0x1 & 0xe = 0 and 0x1 & 0xa = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public List<Label> getLabels() {
        return mLabels;
    }
    public void setDeskCase(Case DeskCase) {
        // The field is written before the bit is set and the rebind is requested, so the pass that
        // follows reads the new case.
        this.mDeskCase = DeskCase;
        synchronized(this) {
            // Bit 0x2 lies in all three masks, so a new case refreshes every view.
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
            // Bit 0x4 lies only in 0xe: a new context refreshes the date, customer-name and
            // subject texts, but not the icons, blurb or labels.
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
        // Takes a snapshot of the dirty bits and clears them under the lock. A setter that runs
        // during this pass sets fresh bits and gets its own later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deskCaseUpdatedAtGetUpdatedSinceDateContextDeskCaseJavaLangString = null;
        java.lang.String deskCaseCustomerNameDeskCaseJavaLangString = null;
        // The fields are read into locals once, so every block in this pass uses the same
        // references even if a setter runs meanwhile.
        java.util.List<Label> labels = mLabels;
        long[] deskCaseLabelIds = null;
        int caseTypeBlurbBlurbViewGONEBlurbViewVISIBLE = 0;
        android.content.Context context = mContext;
        com.melretix.java.apiclient.model.Case deskCase = mDeskCase;
        int deskCaseSubjectTypefaceStyle = 0;
        com.melretix.java.apiclient.model.CaseType deskCaseType = null;
        java.lang.String deskCaseBlurb = null;
        com.melretix.java.apiclient.model.CaseStatus deskCaseStatus = null;
        boolean deskCaseBlurbIsEmpty = false;
        java.lang.String deskCaseCaseDisplayUtilsGetBlurbForDisplayDeskCaseJavaLangString = null;
        java.lang.String deskCaseSubjectDeskCaseJavaLangString = null;
        java.util.Date deskCaseUpdatedAt = null;

        // Mask 0xe is deskCase (0x2), context (0x4) and full refresh (0x8), because the relative
        // date needs both the case and the context. With a null case the date stays null and is
        // still passed to getUpdatedSinceDate.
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
        // Mask 0xb is labels, deskCase and full refresh. The label ids are read again even when
        // only the label list changed, because bindLabels at the end needs both.
        if ((dirtyFlags & 0xbL) != 0) {
                if (deskCase != null) {
                    // read deskCase.labelIds
                    deskCaseLabelIds = deskCase.getLabelIds();
                }
        }
        // Mask 0xa is deskCase and full refresh. Type, blurb, status, typeface style and blurb
        // visibility depend only on the case, so a context-only pass (0x4 & 0xa = 0) skips them.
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
                // read com.melretix.android.presentation.util.CaseDisplayUtils.getSubjectTypefaceStyle(deskCase)
                deskCaseSubjectTypefaceStyle = com.melretix.android.presentation.util.CaseDisplayUtils.getSubjectTypefaceStyle(deskCase);
            }
                if((dirtyFlags & 0xaL) != 0) {
                    // read CaseDisplayUtils.getBlurbForDisplay(deskCase)
                    deskCaseCaseDisplayUtilsGetBlurbForDisplayDeskCaseJavaLangString = com.melretix.android.presentation.util.CaseDisplayUtils.getBlurbForDisplay(deskCase);
                }
                // TextUtils.isEmpty is true for null or zero length, so a null case, whose blurb
                // stays null, also hides the view. For example, "" gives true and View.GONE, while
                // "Hi" gives false and View.VISIBLE.
                if((dirtyFlags & 0xaL) != 0) {
                    // read TextUtils.isEmpty(deskCaseBlurb)
                    deskCaseBlurbIsEmpty = android.text.TextUtils.isEmpty(deskCaseBlurb);
                // These bits go only into the local copy; mDirtyFlags was already cleared, so they
                // do not schedule another pass.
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
        if ((dirtyFlags & 0xeL) != 0) {
            // read CaseDisplayUtils.getSubjectForDisplay(context, deskCase)
            deskCaseSubjectDeskCaseJavaLangString = com.melretix.android.presentation.util.CaseDisplayUtils.getSubjectForDisplay(context, deskCase);
        }
        // The blurb text comes from getBlurbForDisplay, while its visibility was decided from the
        // raw blurb. The case type is applied to the date view.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.blurb, deskCaseCaseDisplayUtilsGetBlurbForDisplayDeskCaseJavaLangString);
            com.melretix.android.presentation.util.DataBindingAdapters.setCaseStatusIcon(this.caseStatus, deskCaseStatus);
            com.melretix.android.presentation.util.DataBindingAdapters.bindCaseTypeIconDrawableRight(this.date, deskCaseType);
            this.blurb.setVisibility(caseTypeBlurbBlurbViewGONEBlurbViewVISIBLE);
            com.melretix.android.presentation.util.DataBindingAdapters.bindTypefaceStyle(this.subject, deskCaseSubjectTypefaceStyle);
        }
        // The date view gets its text here and its type drawing in the 0xa block, so a
        // context-only change updates the text and leaves the type untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, deskCaseCustomerNameDeskCaseJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, deskCaseUpdatedAtGetUpdatedSinceDateContextDeskCaseJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subject, deskCaseSubjectDeskCaseJavaLangString);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Passes the whole label list together with this case's ids and LabelType.CASE; with a
            // null case the ids are null.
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

    public static ListItemCaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemCaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates list_item_case through DataBindingUtil, passing root and attachToRoot on to the
        // inflation.
        return android.databinding.DataBindingUtil.<ListItemCaseBinding>inflate(inflater, com.melretix.android.R.layout.list_item_case, root, attachToRoot, bindingComponent);
    }
    public static ListItemCaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemCaseBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the result.
        return bind(inflater.inflate(com.melretix.android.R.layout.list_item_case, null, false), bindingComponent);
    }
    public static ListItemCaseBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemCaseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/list_item_case_0. A missing tag or a tag from another
        // layout throws before any view is cast.
        if (!"layout/list_item_case_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCaseBinding(bindingComponent, view);
    }
}
