/*
 * Binds the container_facebook_reply layout to its one EditText and applies no variables. Callers
 * reach the constructor through bind or inflate, and the tag check in bind runs before the
 * constructor casts the mapped views. The constructor then marks one pending pass, and
 * executeBindings clears it. mDirtyFlags is the only shared state, and invalidateAll,
 * hasPendingBindings and executeBindings all guard it with synchronized(this).
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melretix.android.R;

/**
 * Binding for the Facebook reply form, a single body field. It has no variables.
 */
public class ContainerFacebookReplyBinding extends ViewDataBinding {
    /**
     * Null because the layout has no include tags, so mapBindings fills no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; the slot must match the
     * constructor's cast, so R.id.body at 1 is read back as bindings[1].
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body, 1);
    }

    public final EditText body;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ContainerFacebookReplyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0, found by its layout tag, and the views with ids at slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Throws ClassCastException if the layout's body view is not an EditText.
        this.body = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that bind checked, so calling this class's bind again on the same
        // root fails that check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ContainerFacebookReplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerFacebookReplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of container_facebook_reply carries this tag; any other view is
        // rejected before the constructor casts its slots.
        if (!"layout/container_facebook_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerFacebookReplyBinding(bindingComponent, view);
    }

    public static ContainerFacebookReplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerFacebookReplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root comes back on its own, and bind then
        // checks its tag.
        return bind(inflater.inflate(R.layout.container_facebook_reply, null, false), bindingComponent);
    }

    public static ContainerFacebookReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerFacebookReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContainerFacebookReplyBinding>inflate(inflater, R.layout.container_facebook_reply, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks the first pass as pending.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass, which ends in executeBindings clearing the flag.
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
        // With zero observed fields no change reaches here, and false requests no rebind.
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
