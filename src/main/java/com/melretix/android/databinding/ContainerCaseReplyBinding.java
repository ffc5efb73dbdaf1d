/*
 * Gives callers typed access to the case reply screen's toolbar, the frame that holds the reply
 * form and the progress bar in that frame. Entry is through the static methods. The two-argument
 * inflate inflates detached and hands the root to bind. The root-taking inflate goes through
 * DataBindingUtil, which picks this class by layout id. bind refuses any view without this
 * layout's tag. The constructor places the three id-bearing views by the static table, clears the
 * root's tag and schedules a pass. That pass only resets mDirtyFlags, the state hasPendingBindings
 * reads.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melretix.android.R;

/**
 * Binding for the case reply layout: a toolbar and the frame that hosts the reply form of the case
 * type. The progress bar is the frame's first child, which the container keeps when it swaps forms.
 */
public class ContainerCaseReplyBinding extends ViewDataBinding {
    /**
     * No included layouts, so no nested bindings are built.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container_frame, 2);
        // Slot 3; the constructor casts it to ProgressBar, so the table and casts must agree.
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public final FrameLayout containerFrame;
    /**
     * Private because the root LinearLayout has no id; it is held only so its tag can be cleared.
     */
    private final LinearLayout mboundView0;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    private long mDirtyFlags = -1L;

    public ContainerCaseReplyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0, found by its layout tag, and the views with ids at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Views found by id keep whatever tags they have; only the root's layout tag is cleared.
        this.containerFrame = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        // Attaches this binding to the root so the view can lead back to it.
        setRootTag(root);
        // Sets a pass pending, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    public static ContainerCaseReplyBinding bind(View view) {
        // Falls back to the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCaseReplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of container_case_reply carries this tag; any other view is
        // rejected before the constructor casts its slots.
        if (!"layout/container_case_reply_0".equals(view.getTag())) {
            // A tagless view is rejected as well, since equals on null is false.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerCaseReplyBinding(bindingComponent, view);
    }

    public static ContainerCaseReplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCaseReplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes the root through bind for the tag check.
        return bind(inflater.inflate(R.layout.container_case_reply, null, false), bindingComponent);
    }

    public static ContainerCaseReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCaseReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this class from the layout id and attaches only when
        // attachToRoot is true.
        return DataBindingUtil.<ContainerCaseReplyBinding>inflate(inflater, R.layout.container_case_reply, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks the first pass as pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Reads the flags under the lock that guards every write to them.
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
        // Always false; nothing in this layout is observed, so nothing can request a rebind.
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
