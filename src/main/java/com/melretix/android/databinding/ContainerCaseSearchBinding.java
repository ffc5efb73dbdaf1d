/*
 * Ties the container_case_search layout to a binding object whose only mapped view is its
 * FrameLayout root, with no variables and no observed fields. The bind and inflate methods all end
 * in the constructor, which maps the root, stores the binding on it and calls invalidateAll. That
 * call sets the single dirty bit and schedules a pass. executeBindings has nothing to apply and
 * only clears the bit, so hasPendingBindings reads false once the scheduled pass has run.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melretix.android.R;

/**
 * Binding for container_case_search. Nothing in the app reads a view of this layout by id, so it only
 * holds the root.
 */
public class ContainerCaseSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // The layout has no views with ids; only the root, found by its tag, is mapped.
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with 0x1
     * before the binding is returned, so afterwards the value is only ever 0 or 0x1.
     */
    private long mDirtyFlags = -1L;

    public ContainerCaseSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag once the root has been found, so calling bind again on this same
        // view fails the tag check.
        this.mboundView0.setTag(null);
        // Keeps this binding on the root view, so DataBindingUtil.getBinding can later find it
        // from the view alone.
        setRootTag(root);
        invalidateAll();
    }

    public static ContainerCaseSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCaseSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of container_case_search carries this tag; any other view is
        // rejected before the constructor casts its slots.
        if (!"layout/container_case_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerCaseSearchBinding(bindingComponent, view);
    }

    public static ContainerCaseSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCaseSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so root layout attributes that need a parent
        // are dropped; bind then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.container_case_search, null, false), bindingComponent);
    }

    public static ContainerCaseSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCaseSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil looks the binding up by the layout id and returns it typed as this
        // class; when attachToRoot is true the inflated root is also added to the parent.
        return DataBindingUtil.<ContainerCaseSearchBinding>inflate(inflater, R.layout.container_case_search, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks the first pass as pending.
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
        // No variables are declared, so every id is reported as not set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A concurrent invalidateAll lands either before or after the clear below, and in both
        // cases its own requestRebind still schedules a pass.
        synchronized (this) {
            // Nothing to apply; clearing the flags makes hasPendingBindings false after the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
