/*
 * Binds the entity detail screen layout. Its app bar, toolbar, avatar, list, progress bar and two
 * view stubs are located once, and the collapsing toolbar title is kept in step with a single
 * String variable. Callers get an instance through inflate or bind. The constructor maps the
 * views, tags the root and calls invalidateAll so the first pass binds everything. setName and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits under the object lock, applies the title, then runs the bindings of any stub
 * layouts that have been inflated.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.presentation.ui.widget.AvatarView;

public class ContainerEntityDetailBinding extends ViewDataBinding {
    /**
     * This layout includes no other layouts, so null is handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a name change and bit 2 a full invalidation. Starting at -1 sets every bit, so
     * hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags =  -1L;
    private final FrameLayout mboundView0;
    public final AppBarLayout appBar;
    public final AvatarView avatar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final View collapsingToolbarBackground;
    public final CoordinatorLayout coordinatorLayout;
    public final ViewStubProxy networkConnectivityErrorViewStub;
    public final ViewStubProxy noAccessViewStub;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView subtitle;
    public final Toolbar toolbar;

    static {
        // Maps each view id to its slot in the array built by mapBindings. Slots 0 and 1 are
        // absent because the root frame and the collapsing toolbar are reached without an id
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar_background, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.no_access_view_stub, 10);
        sViewsWithIds.put(R.id.network_connectivity_error_view_stub, 11);
    }

    public ContainerEntityDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange is never given an id to handle.
        super(bindingComponent, root, 0);
        // Twelve slots, 0 to 11, matching the highest index used in the id map.
        Object[] objs = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) objs[3];
        this.avatar = (AvatarView) objs[5];
        this.collapsingToolbar = (CollapsingToolbarLayout) objs[1];
        this.collapsingToolbar.setTag(null);
        this.collapsingToolbarBackground = (View) objs[4];
        this.coordinatorLayout = (CoordinatorLayout) objs[2];
        this.mboundView0 = (FrameLayout) objs[0];
        this.mboundView0.setTag(null);
        // Each stub is wrapped so that the layout it inflates later can be bound as part of this
        // binding.
        this.networkConnectivityErrorViewStub = new ViewStubProxy((ViewStub) objs[11]);
        this.networkConnectivityErrorViewStub.setContainingBinding(this);
        this.noAccessViewStub = new ViewStubProxy((ViewStub) objs[10]);
        this.noAccessViewStub.setContainingBinding(this);
        this.progressBar = (ProgressBar) objs[9];
        this.recyclerView = (RecyclerView) objs[8];
        this.subtitle = (TextView) objs[6];
        this.toolbar = (Toolbar) objs[7];
        // Stores this binding on the root view so it can be looked up from the view afterwards.
        setRootTag(root);
        // Runs after every final field is assigned, so the scheduled pass never reads an unset
        // view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 2. That bit passes the mask 3 in executeBindings, so the title is
            // reapplied even when the name did not change.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            {
                return this.mDirtyFlags != 0;
            }
        }
    }

    /**
     * Only id 28 is accepted and routed to setName. Every other id returns false so the caller
     * knows this layout has no such variable. A non-String value for 28 throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 28:
                setName((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setName(String Name) {
        // The field is written outside the lock; only the flag update is guarded.
        this.mName = Name;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        // The title changes on the later executeBindings pass, not inside this call.
        super.requestRebind();
    }

    public String getName() {
        return this.mName;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setName that arrives during the pass sets a fresh
        // bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String name = this.mName;
        // Example: after setName the flags are 1, and 1 & 3 is 1, so the title is set. After
        // invalidateAll they are 2, and 2 & 3 is 2. With no change the result is 0 and the title
        // is left alone. A null name is passed to setTitle unchanged.
        if((dirtyFlags & 3) != 0) {
            this.collapsingToolbar.setTitle(name);
            this.collapsingToolbar.setTitle(name);
        }
        // getBinding stays null until the stub is inflated, so the nested pass only runs once that
        // layout exists.
        if(this.networkConnectivityErrorViewStub.getBinding() != null) {
            executeBindingsOn(this.networkConnectivityErrorViewStub.getBinding());
        }
        if(this.noAccessViewStub.getBinding() != null) {
            executeBindingsOn(this.noAccessViewStub.getBinding());
        }
    }

    public static ContainerEntityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerEntityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation and binding are both left to DataBindingUtil, which honours the parent and the
        // attach flag.
        return DataBindingUtil.inflate(inflater, R.layout.container_entity_detail, root, attachToRoot, bindingComponent);
    }

    public static ContainerEntityDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerEntityDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.container_entity_detail, null, false), bindingComponent);
    }

    public static ContainerEntityDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerEntityDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout fails this check and raises a
        // RuntimeException that names the tag.
        if(!"layout/container_entity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ContainerEntityDetailBinding(bindingComponent, view);
        }
    }

    /**
     * Null until setName is called, so a pass before that sets a null title.
     */
    private String mName;

}
