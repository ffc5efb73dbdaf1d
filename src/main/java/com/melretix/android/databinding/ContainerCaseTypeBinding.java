/*
 * Binds the container_case_type layout, a ScrollView with email, phone and twitter buttons and
 * labels, and drives the visibility of the twitter pair from one Boolean variable. The value
 * reaches the binding through setTwitterEnabled, either directly or through setVariable with id
 * 43. That setter stores the value, sets a dirty bit, notifies listeners and schedules a rebind.
 * executeBindings then turns the value into VISIBLE or GONE and applies it to both views whenever
 * that bit or the invalidate-all bit is set.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.melretix.android.R;

public class ContainerCaseTypeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The twitter button and label are mapped to slots 1 and 2 without an id entry here, and
        // the root takes slot 0. Their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.email_button, 3);
        sViewsWithIds.put(R.id.email_label, 4);
        sViewsWithIds.put(R.id.phone_button, 5);
        sViewsWithIds.put(R.id.phone_label, 6);
    }
    // views
    public final android.widget.ImageButton emailButton;
    public final android.widget.TextView emailLabel;
    private final android.widget.ScrollView mboundView0;
    public final android.widget.ImageButton phoneButton;
    public final android.widget.TextView phoneLabel;
    public final android.widget.ImageButton twitterButton;
    public final android.widget.TextView twitterLabel;
    // variables
    private Boolean mTwitterEnabled;

    private long mDirtyFlags = -1;
    public ContainerCaseTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emailButton = (android.widget.ImageButton) bindings[3];
        this.emailLabel = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneButton = (android.widget.ImageButton) bindings[5];
        this.phoneLabel = (android.widget.TextView) bindings[6];
        this.twitterButton = (android.widget.ImageButton) bindings[1];
        // Clears the tags mapBindings used to find these bound views, just as the root's tag is
        // cleared above.
        this.twitterButton.setTag(null);
        this.twitterLabel = (android.widget.TextView) bindings[2];
        this.twitterLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x2. That is enough because executeBindings
                // tests the mask 0x3, so the twitter views are refreshed even if the variable was
                // never set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 43 is the only id this binding accepts, and it is the same id that setTwitterEnabled
            // reports to listeners. A non-Boolean value fails the cast with a ClassCastException,
            // and any other id returns false.
            case 43 :
                setTwitterEnabled((Boolean) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTwitterEnabled(Boolean TwitterEnabled) {
        this.mTwitterEnabled = TwitterEnabled;
        synchronized(this) {
            // Bit 0x1 marks the variable as changed, separate from the invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public Boolean getTwitterEnabled() {
        return mTwitterEnabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean twitterEnabled = mTwitterEnabled;
        int twitterEnabledViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // safeUnbox maps null to false, so null or false gives GONE and true gives
                    // VISIBLE. For example, setTwitterEnabled(true) sets 0x1; 0x1 & 0x3 is
                    // non-zero, so both views become VISIBLE.
                    twitterEnabledViewVISIBLEViewGONE = DynamicUtil.safeUnbox((twitterEnabled)) ? View.VISIBLE : View.GONE;
        }
        // The same mask guards the apply step, so the views are left untouched on passes where the
        // value was not recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.twitterButton.setVisibility(twitterEnabledViewVISIBLEViewGONE);
            this.twitterLabel.setVisibility(twitterEnabledViewVISIBLEViewGONE);
        }
    }

    public static ContainerCaseTypeBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCaseTypeBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.container_case_type, root, attachToRoot, bindingComponent);
    }
    public static ContainerCaseTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCaseTypeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.container_case_type, null, false), bindingComponent);
    }
    public static ContainerCaseTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCaseTypeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not inflated from container_case_type, throwing with the tag that was
        // actually found.
        if (!"layout/container_case_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerCaseTypeBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): twitterEnabled
        flag 1 (0x2L): null
    flag mapping end*/

}
