/*
 * Binds the activity_eula layout: a LinearLayout root kept privately as mboundView0, with the
 * toolbar, eulaText and btnAccept views taken from it by id. The static id table gives each child
 * its slot in the array that mapBindings fills, and the constructor reads the same slots back, so
 * the table and the casts must agree. Nothing is bound to the views; the only shared state is the
 * dirty-flag long under the instance lock.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.melretix.android.R;

/**
 * Holds typed references to the views of the activity_eula layout, which is the licence agreement
 * screen: a toolbar, the text and an accept button. It declares no variables, so a
 * binding pass has nothing to set.
 */
public class ActivityEulaBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the indices here must match the casts in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers start at 1 because slot 0 is kept for the root; the array size of 4 in the
        // constructor covers slots 0 to 3.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.eula_text, 2);
        sViewsWithIds.put(R.id.btn_accept, 3);
    }
    // views
    public final android.widget.Button btnAccept;
    public final android.widget.TextView eulaText;
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Held privately; the constructor uses it only to clear the root's tag.
     */
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1 so every bit reads as dirty before the first pass; invalidateAll then narrows
     * it to the single flag this layout uses.
     */
    private long mDirtyFlags = -1;
    public ActivityEulaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is one slot for the root plus one for each of the three ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast reads the slot the id table assigned; a view of another type under that id
        // throws ClassCastException.
        this.btnAccept = (android.widget.Button) bindings[3];
        this.eulaText = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, which is needed only to check the view in bind.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Called after all four fields are set, so the first pass sees a complete binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops every other bit, leaving 0x1 as this binding's only flag.
                mDirtyFlags = 0x1L;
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

    /**
     * Always returns false because this layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears together under the lock; afterwards hasPendingBindings is false
            // until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityEulaBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEulaBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_eula, root, attachToRoot, bindingComponent);
    }
    public static ActivityEulaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEulaBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root keeps its layout tag for bind to check.
        return bind(inflater.inflate(R.layout.activity_eula, null, false), bindingComponent);
    }
    public static ActivityEulaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEulaBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root's plain tag is compared; the constructor clears it, so binding the same
        // root twice throws.
        if (!"layout/activity_eula_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEulaBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
