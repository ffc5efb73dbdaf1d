/*
 * Binds the entity details list layout, which declares no variables. An app bar, toolbar,
 * recycler, progress bar and two view stubs are mapped into final fields. Beyond that, the binding
 * only forwards passes to the stub layouts once they are inflated. The constructor maps the views,
 * tags the root and calls invalidateAll. executeBindings then clears mDirtyFlags under the lock
 * and runs each inflated stub's own bindings. Instances come from the inflate overloads or from
 * bind, which rejects any view whose tag does not name this layout.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melretix.android.R;

public class ContainerEntityDetailsListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 1 is used, set by invalidateAll. Starting with every bit set keeps a pass pending
     * before the first executeBindings.
     */
    private long mDirtyFlags =  -1L;
    public final AppBarLayout entityDetailsListAppBar;
    public final LinearLayout entityDetailsListFrame;
    public final RecyclerView entityDetailsListRecycler;
    public final Toolbar entityDetailsListToolbar;
    public final ViewStubProxy genericErrorViewStub;
    public final ViewStubProxy networkConnectivityErrorViewStub;
    public final ProgressBar progressBar;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 6, and the root frame takes slot 0, which gives the seven slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.entity_details_list_app_bar, 1);
        sViewsWithIds.put(R.id.entity_details_list_toolbar, 2);
        sViewsWithIds.put(R.id.entity_details_list_recycler, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.network_connectivity_error_view_stub, 5);
        sViewsWithIds.put(R.id.generic_error_view_stub, 6);
    }

    public ContainerEntityDetailsListBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        Object[] objs = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.entityDetailsListAppBar = (AppBarLayout) objs[1];
        this.entityDetailsListFrame = (LinearLayout) objs[0];
        // The root frame's mapping tag is no longer needed once its field holds the view, so it is
        // cleared.
        this.entityDetailsListFrame.setTag(null);
        this.entityDetailsListRecycler = (RecyclerView) objs[3];
        this.entityDetailsListToolbar = (Toolbar) objs[2];
        // Wrapping each stub lets the layout it inflates later join this binding's passes.
        this.genericErrorViewStub = new ViewStubProxy((ViewStub) objs[6]);
        this.genericErrorViewStub.setContainingBinding(this);
        this.networkConnectivityErrorViewStub = new ViewStubProxy((ViewStub) objs[5]);
        this.networkConnectivityErrorViewStub.setContainingBinding(this);
        this.progressBar = (ProgressBar) objs[4];
        setRootTag(root);
        // Called last, after all final fields are assigned, so the scheduled pass finds every
        // view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // No variable exists to set other bits, so this single bit is the only source of
            // pending work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            {
                // True before the first pass and after each invalidateAll, until executeBindings
                // clears the flags.
                return this.mDirtyFlags != 0;
            }
        }
    }

    /**
     * With no variables, every id returns false, telling the caller the variable does not belong
     * to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            default:
                return false;
        }
    }

    /**
     * Any change report is declined, so none triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared so hasPendingBindings turns false. No view here depends on them,
        // so each pass only forwards to the stubs.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The generic error stub runs before the network stub, and each runs only if it has been
        // inflated.
        if(this.genericErrorViewStub.getBinding() != null) {
            executeBindingsOn(this.genericErrorViewStub.getBinding());
        }
        if(this.networkConnectivityErrorViewStub.getBinding() != null) {
            executeBindingsOn(this.networkConnectivityErrorViewStub.getBinding());
        }
    }

    public static ContainerEntityDetailsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerEntityDetailsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates inflation and binding to DataBindingUtil with the given parent and attach
        // flag.
        return DataBindingUtil.inflate(inflater, R.layout.container_entity_details_list, root, attachToRoot, bindingComponent);
    }

    public static ContainerEntityDetailsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerEntityDetailsListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.container_entity_details_list, null, false), bindingComponent);
    }

    public static ContainerEntityDetailsListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerEntityDetailsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws a RuntimeException naming the tag found.
        if(!"layout/container_entity_details_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ContainerEntityDetailsListBinding(bindingComponent, view);
        }
    }
}
