/*
 * Keeps a custom-field list row's views in step with three values: a value string, a label string
 * and an edit-mode flag. Each setter stores its value, sets one bit in mDirtyFlags under the
 * instance lock and asks for a rebind. Later, executeBindings takes and clears those bits and
 * touches only the views whose bits are set. Every static inflate and bind method ends in the
 * constructor, which marks everything dirty so the first pass writes every view.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.melretix.android.R;

public class ListItemCustomFieldBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the frame's view id to slot 3 of the array returned by mapBindings, which the
        // constructor reads as customFieldFrame.
        sViewsWithIds.put(R.id.custom_field_frame, 3);
    }
    // views
    public final android.widget.LinearLayout customFieldFrame;
    public final android.widget.TextView customFieldLabel;
    public final android.widget.TextView customFieldValue;
    private final android.widget.FrameLayout mboundView0;
    // variables
    private String mValue;
    private String mLabel;
    private boolean mInEditMode;
    // dirty bits: 0x1 value, 0x2 label, 0x4 inEditMode, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public ListItemCustomFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for four slots: the root frame at 0, label at 1, value at 2 and the frame at 3. The
        // casts below rely on this order, so a view tree of another shape fails here with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.customFieldFrame = (android.widget.LinearLayout) bindings[3];
        this.customFieldLabel = (android.widget.TextView) bindings[1];
        this.customFieldLabel.setTag(null);
        this.customFieldValue = (android.widget.TextView) bindings[2];
        this.customFieldValue.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 matches every mask in executeBindings and so
                // already covers the three variable bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the three ids its setters report through notifyPropertyChanged. A
        // null for id 21 throws NullPointerException on unboxing, and a value of the wrong type
        // throws ClassCastException.
        switch(variableId) {
            case 44 :
                setValue((String) variable);
                return true;
            case 23 :
                setLabel((String) variable);
                return true;
            case 21 :
                setInEditMode((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setValue(String value) {
        this.mValue = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public String getValue() {
        return mValue;
    }
    public void setLabel(String label) {
        this.mLabel = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public String getLabel() {
        return mLabel;
    }
    public void setInEditMode(boolean inEditMode) {
        this.mInEditMode = inEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public boolean getInEditMode() {
        return mInEditMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets a fresh bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = mValue;
        java.lang.String label = mLabel;
        boolean inEditMode = mInEditMode;
        // 0xc is edit mode or invalidate-all, 0xa is label or invalidate-all, and 0x9 is value or
        // invalidate-all. Example: after setLabel alone the flags are 0x2. Since 0x2 & 0xc and 0x2
        // & 0x9 are both zero and 0x2 & 0xa is not, only the label text changes.
        if ((dirtyFlags & 0xcL) != 0) {
            this.customFieldLabel.setEnabled(inEditMode);
            this.customFieldValue.setEnabled(inEditMode);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.customFieldLabel, label);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.customFieldValue, value);
        }
    }
    /**
     * Inflates and binds a view.
     */
    public static ListItemCustomFieldBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemCustomFieldBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemCustomFieldBinding>inflate(inflater, com.melretix.android.R.layout.list_item_custom_field, parent, attachToParent, bindingComponent);
    }
    public static ListItemCustomFieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemCustomFieldBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a parent, then passes
        // through bind's tag check.
        return bind(inflater.inflate(com.melretix.android.R.layout.list_item_custom_field, null, false), bindingComponent);
    }
    public static ListItemCustomFieldBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemCustomFieldBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's root tag string, so a view from
        // another layout fails here rather than at the casts.
        if (!"layout/list_item_custom_field_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCustomFieldBinding(bindingComponent, view);
    }
}
