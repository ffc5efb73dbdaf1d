/*
 * Wraps the single-selection list row, whose root is one CheckedTextView exposed as text1, in a
 * binding with no variables. With nothing to bind, executeBindings only snapshots and clears the
 * dirty flag. The class gives typed access to text1 through its inflate and bind factories, and
 * bind checks the layout tag first.
 */
package com.melretix.android.databinding;

import android.view.View;

public class ListItemSingleSelectionBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.CheckedTextView text1;
    /**
     * Starts at -1, so hasPendingBindings reports true until the constructor's invalidateAll sets
     * the single bit 0x1; executeBindings then clears it.
     */
    private long mDirtyFlags = -1;

    public ListItemSingleSelectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is a single slot: the root itself is text1, and clearing its tag removes the
        // binding marker.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.text1 = (android.widget.CheckedTextView) bindings[0];
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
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
        // Every id falls to the default branch, so callers always get false.
        switch(variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock is all a bind pass does, which leaves hasPendingBindings false
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ListItemSingleSelectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemSingleSelectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,
      android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil
          .<ListItemSingleSelectionBinding>inflate(inflater, com.melretix.android.R.layout.list_item_single_selection, root, attachToRoot, bindingComponent);
    }
    public static ListItemSingleSelectionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemSingleSelectionBinding inflate(android.view.LayoutInflater inflater,
      android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.melretix.android.R.layout.list_item_single_selection, null, false), bindingComponent);
    }
    public static ListItemSingleSelectionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException when the view's tag differs from this layout's marker string, so
     * slot 0 is cast to CheckedTextView only for views carrying that tag.
     */
    public static ListItemSingleSelectionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/list_item_single_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemSingleSelectionBinding(bindingComponent, view);
    }
}
