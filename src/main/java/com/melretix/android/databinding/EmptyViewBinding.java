/*
 * Holds references to an image, title, message and retry button in a layout with more than one
 * root view, and has no variables or binding expressions. The constructor maps the four views and
 * invalidates. executeBindings only clears the dirty flags, so a rebind never changes anything on
 * screen.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melretix.android.R;

public class EmptyViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView image;
    public final TextView message;
    public final Button retryBtn;
    public final TextView title;

    public EmptyViewBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The first root view serves as the binding's root; the whole array is still searched
        // below.
        super(bindingComponent, roots[0], 0);
        // Each of the four views is found by tag in slots 0–3, so no id map is needed and
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[0];
        this.image.setTag(null);
        this.message = (TextView) bindings[2];
        this.message.setTag(null);
        this.retryBtn = (Button) bindings[3];
        this.retryBtn.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the snapshot and reset happen, which is what makes hasPendingBindings turn false
        // after a pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Both overloads inflate into a parent; the default component is used when none is given.
     */
    public static EmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EmptyViewBinding>inflate(inflater, R.layout.empty_view, root, attachToRoot, bindingComponent);
    }
}
