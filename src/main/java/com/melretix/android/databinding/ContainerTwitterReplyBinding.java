/*
 * Holds typed references to a layout's root LinearLayout, two Spinners, an EditText and two
 * TextViews, with no bound variables or expressions. The constructor maps the views once. The
 * update cycle still runs but only clears its dirty flag, so any change to these views is made by
 * the code holding the binding.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.melretix.android.R;

public class ContainerTwitterReplyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5. Slot 0 is the root LinearLayout, which is located by its tag
        // rather than by id.
        sViewsWithIds.put(R.id.from_label, 1);
        sViewsWithIds.put(R.id.from, 2);
        sViewsWithIds.put(R.id.type, 3);
        sViewsWithIds.put(R.id.body, 4);
        sViewsWithIds.put(R.id.char_count, 5);
    }

    public final EditText body;

    public final TextView charCount;

    public final Spinner from;

    public final TextView fromLabel;
    private final LinearLayout mboundView0;

    public final Spinner type;
    private long mDirtyFlags = -1L;

    public ContainerTwitterReplyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so nothing here registers for change callbacks.
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.body = (EditText) bindings[4];
        this.charCount = (TextView) bindings[5];
        this.from = (Spinner) bindings[2];
        this.fromLabel = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.type = (Spinner) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ContainerTwitterReplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerTwitterReplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException, naming the tag found, unless the view is the root of
        // container_twitter_reply.
        if (!"layout/container_twitter_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerTwitterReplyBinding(bindingComponent, view);
    }

    public static ContainerTwitterReplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerTwitterReplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.container_twitter_reply, null, false), bindingComponent);
    }

    public static ContainerTwitterReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerTwitterReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContainerTwitterReplyBinding>inflate(inflater, R.layout.container_twitter_reply, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever used. invalidateAll sets it and executeBindings clears it.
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
        // No variables are declared, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a callback never schedules a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // With no expressions, a pass only consumes the pending bit, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
