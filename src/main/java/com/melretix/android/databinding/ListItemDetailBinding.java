/*
 * Holds direct references to the views of the list_item_detail layout so callers reach them
 * without looking them up. The constructor walks the inflated tree once, fills slots by the id
 * table, and casts each slot to its field. Every bind and inflate path ends in that constructor
 * after the root tag check. The dirty-flag methods follow the data binding contract, but with no
 * variables the only pass clears the flags and writes nothing.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretix.android.R;

/**
 * Binding for a label/value detail row with an optional section header above it. It has no
 * variables; the adapter sets the texts and the header visibility.
 */
public class ListItemDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so these entries start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.text1, 2);
        sViewsWithIds.put(R.id.text2, 3);
    }

    public final TextView header;
    private final LinearLayout mboundView0;
    public final TextView text1;
    public final TextView text2;
    /**
     * All bits are set at construction, so hasPendingBindings is already true before the
     * constructor reaches invalidateAll. Every read and write happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public ListItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0, found by its layout tag, and the views with ids at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.header = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then links this binding to the root, so
        // DataBindingUtil can return it for that view.
        this.mboundView0.setTag(null);
        this.text1 = (TextView) bindings[2];
        this.text2 = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first pass through requestRebind. That pass has nothing to apply.
        invalidateAll();
    }

    public static ListItemDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of list_item_detail carries this tag; any other view is
        // rejected before the constructor casts its slots.
        if (!"layout/list_item_detail_0".equals(view.getTag())) {
            // A view with no tag gives the message "view tag isn't correct on view:null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemDetailBinding(bindingComponent, view);
    }

    public static ListItemDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, no LayoutParams are generated, so the layout_ attributes on the root
        // are dropped. Use the ViewGroup overload when they matter.
        return bind(inflater.inflate(R.layout.list_item_detail, null, false), bindingComponent);
    }

    public static ListItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true the row is added to root, but the returned binding still wraps
        // the inflated row, not root.
        return DataBindingUtil.<ListItemDetailBinding>inflate(inflater, R.layout.list_item_detail, root, attachToRoot, bindingComponent);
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
            // Any set bit counts. Both the initial -1 and the 0x1 from invalidateAll report
            // pending work until executeBindings resets the flags to 0.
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
        // Returning false tells the base class that no observed field changed, so no rebind is
        // requested from here.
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
