/*
 * Gives typed access to a loading indicator laid out as three dot images separated by two spaces,
 * held in slots 0 to 4 in that alternating order. Its layout can have several top-level views, so
 * the constructor takes an array of roots, uses the first as the binding's root and maps bindings
 * across all of them. No variables exist, so a bind pass only clears the dirty flag.
 */
package com.melretix.android.databinding;

import android.view.View;

public class LoadingDotViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView dot1;
    public final android.widget.ImageView dot2;
    public final android.widget.ImageView dot3;
    public final android.support.v4.widget.Space space1;
    public final android.support.v4.widget.Space space2;
    /**
     * Holds -1 until invalidateAll sets 0x1; any nonzero value reports pending bindings.
     */
    private long mDirtyFlags = -1;

    public LoadingDotViewBinding(android.databinding.DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        // Maps across every root view: the dots land in slots 0, 2 and 4 and the spaces in slots 1
        // and 3.
        final Object[] bindings = mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds);
        this.dot1 = (android.widget.ImageView) bindings[0];
        this.dot1.setTag(null);
        this.dot2 = (android.widget.ImageView) bindings[2];
        this.dot2.setTag(null);
        this.dot3 = (android.widget.ImageView) bindings[4];
        this.dot3.setTag(null);
        this.space1 = (android.support.v4.widget.Space) bindings[1];
        this.space1.setTag(null);
        this.space2 = (android.support.v4.widget.Space) bindings[3];
        this.space2.setTag(null);
        // Tags each root with this binding, so any of them can lead back to it.
        setRootTag(roots);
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
        // No ids are accepted, so the method always returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LoadingDotViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates loading_dot_view through DataBindingUtil with the supplied component, attaching it
     * to the parent only when attachToRoot is true.
     */
    public static LoadingDotViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,
      android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil
          .<LoadingDotViewBinding>inflate(inflater, com.melretix.android.R.layout.loading_dot_view, root, attachToRoot, bindingComponent);
    }
}
