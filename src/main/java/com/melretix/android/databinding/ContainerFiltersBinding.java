/*
 * Binds the container_filters layout, exposing its back arrow, title text and filter list as
 * fields, and applies no variables. bind checks the root's layout tag before the constructor maps
 * the three ids into slots and casts them. inflate either builds the views itself and passes them
 * to bind, or hands the work to DataBindingUtil when a parent is given. The dirty flag is the only
 * mutable state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * all under the instance lock.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melretix.android.R;

/**
 * Binding for the filter drawer panel: a header with the back arrow and title above the filter list.
 * It has no variables.
 */
public class ContainerFiltersBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow insertion here: arrow 1, title 2, list 3, and the constructor reads
        // them back in that way.
        sViewsWithIds.put(R.id.filters_back_arrow, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.filters_list_view, 3);
    }

    public final ImageButton filtersBackArrow;
    public final ListView filtersListView;
    private final LinearLayout mboundView0;
    public final TextView titleText;
    /**
     * Every bit is set, so the binding reports pending bindings from the moment the field is
     * initialised.
     */
    private long mDirtyFlags = -1L;

    public ContainerFiltersBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0, found by its layout tag, and the views with ids at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.filtersBackArrow = (ImageButton) bindings[1];
        // Slot 3 holds the list view because filters_list_view was registered third; a different
        // widget type there throws ClassCastException.
        this.filtersListView = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker from the root so that a second call to bind on this view is
        // rejected.
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        // Leaves one bit pending until the first executeBindings runs.
        invalidateAll();
    }

    public static ContainerFiltersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerFiltersBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of container_filters carries this tag; any other view is
        // rejected before the constructor casts its slots.
        if (!"layout/container_filters_0".equals(view.getTag())) {
            // Reports the tag found, which is null for a view from a different layout that has no
            // tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerFiltersBinding(bindingComponent, view);
    }

    public static ContainerFiltersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerFiltersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated without a parent, so its tag is the only thing checked before
        // binding.
        return bind(inflater.inflate(R.layout.container_filters, null, false), bindingComponent);
    }

    public static ContainerFiltersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerFiltersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The root supplies layout params, and the view is added to it only when attachToRoot is
        // true.
        return DataBindingUtil.<ContainerFiltersBinding>inflate(inflater, R.layout.container_filters, root, attachToRoot, bindingComponent);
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
            // Returns true from invalidateAll until the next executeBindings zeroes the flags.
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
        // No observables are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Nothing to apply; clearing the flags makes hasPendingBindings false after the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
