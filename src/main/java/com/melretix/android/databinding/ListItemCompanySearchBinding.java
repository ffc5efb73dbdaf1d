/*
 * Binds the list_item_company_search row layout, exposing an AvatarView and a name TextView, and
 * applies no data. The adapter creates each row through bind or inflate. The tag check in bind
 * runs before the constructor maps the two ids into slots and casts them. The only internal state
 * is the dirty flag, set by invalidateAll and cleared by executeBindings under the instance lock.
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
import com.melretix.android.presentation.ui.widget.AvatarView;

/**
 * Binding for a company row in search results: the avatar and the name. It has no variables; the
 * adapter sets both views itself.
 */
public class ListItemCompanySearchBinding extends ViewDataBinding {
    /**
     * No include tags, so there are no nested bindings to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Avatar takes slot 1 and name takes slot 2, the indexes the constructor reads.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    public final AvatarView avatar;
    private final LinearLayout mboundView0;
    public final TextView name;
    /**
     * All bits start set, so a new binding is reported as pending.
     */
    private long mDirtyFlags = -1L;

    public ListItemCompanySearchBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0, found by its layout tag, and the views with ids at 1 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Throws ClassCastException if the avatar view is not an AvatarView.
        this.avatar = (AvatarView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag after mapping, so a second call to bind on this row's root throws.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        setRootTag(root);
        // Leaves one pass pending, which executes nothing but resets the flag.
        invalidateAll();
    }

    public static ListItemCompanySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemCompanySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of list_item_company_search carries this tag; any other view is
        // rejected before the constructor casts its slots.
        if (!"layout/list_item_company_search_0".equals(view.getTag())) {
            // Thrown for a view from another layout, or for an untagged view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCompanySearchBinding(bindingComponent, view);
    }

    public static ListItemCompanySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemCompanySearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The row is inflated without a parent, so its root layout params come from the layout
        // alone, and bind then checks the tag.
        return bind(inflater.inflate(R.layout.list_item_company_search, null, false), bindingComponent);
    }

    public static ListItemCompanySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemCompanySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent provides layout params for the row, and the row is attached only when
        // attachToRoot is true.
        return DataBindingUtil.<ListItemCompanySearchBinding>inflate(inflater, R.layout.list_item_company_search, root, attachToRoot, bindingComponent);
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
                // Nonzero until executeBindings runs after invalidateAll.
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
        // Nothing is observed, so this returns false and no rebind happens.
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
