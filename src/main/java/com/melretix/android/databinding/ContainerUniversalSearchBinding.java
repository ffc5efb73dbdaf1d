/*
 * Wraps a layout whose root is a ViewPager, exposing it as the pager field with no variables or
 * bound expressions. The binding's update cycle sets and clears a single dirty bit and changes
 * nothing in the view.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.android.R;

public class ContainerUniversalSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped; the ViewPager root is the only view and takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final ViewPager pager;

    private long mDirtyFlags = -1L;

    public ContainerUniversalSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A one-slot array is enough because the root is the only mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.pager = (ViewPager) bindings[0];
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ContainerUniversalSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerUniversalSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException, naming the tag found, unless the view is the root of
        // container_universal_search.
        if (!"layout/container_universal_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerUniversalSearchBinding(bindingComponent, view);
    }

    public static ContainerUniversalSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerUniversalSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds, so the tag check applies.
        return bind(inflater.inflate(R.layout.container_universal_search, null, false), bindingComponent);
    }

    public static ContainerUniversalSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerUniversalSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContainerUniversalSearchBinding>inflate(inflater, R.layout.container_universal_search, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists; the next pass clears it.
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
        // No variables are declared, so every id returns false.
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
        synchronized (this) {
            // Clearing the flag is the whole pass, since nothing is bound to the pager.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
