/*
 * Binds the container list layout, which embeds an included search input layout with its own
 * binding alongside an app bar, toolbar, list, progress bar and two view stubs. The included
 * binding is observed as local field 0. When it reports field id 0, bit 1 is set in mDirtyFlags
 * and the change is reported as handled. invalidateAll and hasPendingBindings both cascade to the
 * included binding. Each executeBindings pass runs the included binding's pass first, then the
 * pass of each inflated stub. No variables are declared, so the dirty bits only decide whether a
 * pass is pending, not what it sets.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.melretix.android.R;

public class ContainerListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags =  -1L;
    private final FrameLayout mboundView0;
    public final AppBarLayout appBar;
    public final ViewStubProxy genericErrorViewStub;
    public final IncludeSearchInputContainerFrameBinding includeSearchInputFrame;
    public final ViewStubProxy networkConnectivityErrorViewStub;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    static {
        // Eight slots in total. The root at slot 0 includes include_search_input_container_frame
        // into slot 1, so mapBindings puts that layout's binding in slot 1 rather than a plain
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_search_input_container_frame"}, new int[]{1}, new int[]{R.layout.include_search_input_container_frame});
        sViewsWithIds = new SparseIntArray();
        // The plain views take slots 2 to 7, after the root and the included layout.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.network_connectivity_error_view_stub, 6);
        sViewsWithIds.put(R.id.generic_error_view_stub, 7);
    }

    public ContainerListBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, the included binding at local id 0, which matches the case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] objs = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) objs[2];
        this.genericErrorViewStub = new ViewStubProxy((ViewStub) objs[7]);
        this.genericErrorViewStub.setContainingBinding(this);
        this.includeSearchInputFrame = (IncludeSearchInputContainerFrameBinding) objs[1];
        // Registers the included binding as a child, so its rebind requests are handled through
        // this binding.
        setContainedBinding(this.includeSearchInputFrame);
        this.mboundView0 = (FrameLayout) objs[0];
        this.mboundView0.setTag(null);
        this.networkConnectivityErrorViewStub = new ViewStubProxy((ViewStub) objs[6]);
        this.networkConnectivityErrorViewStub.setContainingBinding(this);
        this.progressBar = (ProgressBar) objs[5];
        this.recyclerView = (RecyclerView) objs[4];
        this.toolbar = (Toolbar) objs[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 2 for a full invalidation; bit 1 is reserved for changes reported by the
            // included binding.
            this.mDirtyFlags = 2;
        }
        // Cascades so that the included layout also rebinds in full.
        this.includeSearchInputFrame.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock. The lock is released before the
            // included binding is asked.
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        if(this.includeSearchInputFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            // Local id 0 is the included binding registered through the count passed to super.
            case  0:
                return onChangeIncludeSearchInputFrame((IncludeSearchInputContainerFrameBinding) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeIncludeSearchInputFrame(IncludeSearchInputContainerFrameBinding IncludeSearchInputFrame, int fieldId) {
        switch (fieldId) {
        // Only field id 0 sets bit 1 and returns true, which makes the base class schedule a
        // rebind. Any other field id falls through to false and is ignored.
        case 0:
            {
                synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change reported during the pass starts a new
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs on every pass, whatever the dirty bits say, because the included binding keeps its
        // own flags and skips work it does not need.
        executeBindingsOn(this.includeSearchInputFrame);
        if(this.genericErrorViewStub.getBinding() != null) {
            executeBindingsOn(this.genericErrorViewStub.getBinding());
        }
        if(this.networkConnectivityErrorViewStub.getBinding() != null) {
            executeBindingsOn(this.networkConnectivityErrorViewStub.getBinding());
        }
    }

    public static ContainerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation and binding, including the included layout, are left to DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.container_list, root, attachToRoot, bindingComponent);
    }

    public static ContainerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.container_list, null, false), bindingComponent);
    }

    public static ContainerListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or one from another layout throws a RuntimeException that names the tag.
        if(!"layout/container_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ContainerListBinding(bindingComponent, view);
        }
    }
}
