/*
 * Exposes the label chip, the check box and the root frame of list_item_label_selection as typed
 * fields. mapBindings walks the inflated tree once and fills three slots, and the constructor
 * casts each slot to its field. Every bind and inflate path reaches that constructor only after
 * the tag check. The dirty flags track a rebind pass with nothing to write, so the caller alone
 * decides what the chip and check box show.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.melretix.android.R;
import com.melretix.android.presentation.ui.widget.LabelView;

/**
 * Binding for a label row in multiple selection: the label chip and its check box inside the
 * clickable row frame. It has no variables.
 */
public class ListItemLabelSelectionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. label goes to slot 1 and checkbox to slot 2; slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
    }

    public final CheckBox checkbox;
    public final FrameLayout checkboxFrame;
    public final LabelView label;
    /**
     * Starts at -1 with every bit set, so the binding counts as pending from construction. Reads
     * and writes happen only inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public ListItemLabelSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0, found by its layout tag, and the views with ids at 1 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[2];
        // The root has no entry in the id table; mapBindings finds it by its layout tag and puts
        // it in slot 0. If the layout root were not a FrameLayout, this cast would throw
        // ClassCastException.
        this.checkboxFrame = (FrameLayout) bindings[0];
        // Clears the layout tag before setRootTag attaches this binding to the root view.
        this.checkboxFrame.setTag(null);
        this.label = (LabelView) bindings[1];
        setRootTag(root);
        // Requests the first pass, which only clears the flags.
        invalidateAll();
    }

    public static ListItemLabelSelectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemLabelSelectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of list_item_label_selection carries this tag; any other view is
        // rejected before the constructor casts its slots.
        if (!"layout/list_item_label_selection_0".equals(view.getTag())) {
            // For example, a view with no tag is reported as "view tag isn't correct on
            // view:null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemLabelSelectionBinding(bindingComponent, view);
    }

    public static ListItemLabelSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemLabelSelectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the layout_ attributes on the root frame are not turned into
        // LayoutParams. The ViewGroup overload keeps them.
        return bind(inflater.inflate(R.layout.list_item_label_selection, null, false), bindingComponent);
    }

    public static ListItemLabelSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemLabelSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one step. When attachToRoot is true the row is
        // added to root, yet the returned binding still wraps the row.
        return DataBindingUtil.<ListItemLabelSelectionBinding>inflate(inflater, R.layout.list_item_label_selection, root, attachToRoot, bindingComponent);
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
            // True for any nonzero flag, so the initial -1 and the 0x1 from invalidateAll both
            // count until executeBindings resets the flags to 0.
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
        // No observables are registered, so no field change ever asks for a rebind.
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
