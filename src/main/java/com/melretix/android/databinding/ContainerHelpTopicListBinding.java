/*
 * Binds the container_help_topic_list layout, a toolbar and a TopicListView, to typed fields
 * without any variables. Both static bind overloads end in the tag check and then the constructor.
 * The constructor resolves the two ids through mapBindings and queues one empty pass. Access to
 * mDirtyFlags is serialized on the instance, so invalidateAll, hasPendingBindings and
 * executeBindings agree on whether a pass is due.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melretix.android.R;
import com.melretix.android.sdk.widget.TopicListView;

/**
 * Binding for the help topic list: a toolbar above the help SDK's topic list. It has no variables.
 */
public class ContainerHelpTopicListBinding extends ViewDataBinding {
    /**
     * No include tags exist in this layout, so no nested bindings are expected.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Toolbar goes to slot 1 and topics_list_view to slot 2, matching the casts in the
        // constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.topics_list_view, 2);
    }

    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    public final TopicListView topicsListView;
    /**
     * All bits start set, so the binding is reported as pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ContainerHelpTopicListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0, found by its layout tag, and the views with ids at 1 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag once the root has been mapped, so bind will refuse this
        // view afterwards.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        // Throws ClassCastException unless the view with that id in the layout is a TopicListView.
        this.topicsListView = (TopicListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ContainerHelpTopicListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerHelpTopicListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of container_help_topic_list carries this tag; any other view is
        // rejected before the constructor casts its slots.
        if (!"layout/container_help_topic_list_0".equals(view.getTag())) {
            // Thrown for any view whose tag differs, including a null tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerHelpTopicListBinding(bindingComponent, view);
    }

    public static ContainerHelpTopicListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerHelpTopicListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is created without a parent, and bind then validates its root tag before the
        // fields are cast.
        return bind(inflater.inflate(R.layout.container_help_topic_list, null, false), bindingComponent);
    }

    public static ContainerHelpTopicListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerHelpTopicListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and attaches only when attachToRoot is true.
        return DataBindingUtil.<ContainerHelpTopicListBinding>inflate(inflater, R.layout.container_help_topic_list, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks the first pass as pending.
            mDirtyFlags = 0x1L;
        }
        // Queues a pass from the base class; the flag stays set until executeBindings runs.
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
        // Nothing is observed, so false is always returned and no rebind follows.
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
