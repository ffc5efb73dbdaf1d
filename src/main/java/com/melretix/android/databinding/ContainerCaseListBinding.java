/*
 * Binds the container_case_list layout to typed fields: the constructor maps 18 view slots, casts
 * each one to its field, wraps the four ViewStub slots in proxies, then marks everything dirty.
 * The layout has no variables, so a rebind only runs the bindings of the stubs that have been
 * inflated. The static inflate overloads either go through DataBindingUtil or inflate with no
 * parent and pass the view to bind, which checks the root tag before building the binding. A
 * dirty-flag word, guarded by the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.melretix.android.R;

public class ContainerCaseListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has a field to its slot in the array filled by mapBindings. Slot 0 is
     * the root, so the ids take slots 1 to 17, which matches the 18 slots the constructor asks
     * for.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.case_list_frame, 1);
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.avatar_frame, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.filter_bar_frame, 7);
        sViewsWithIds.put(R.id.filter_bar_text, 8);
        sViewsWithIds.put(R.id.swipe_container, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.no_cases_view_stub, 11);
        sViewsWithIds.put(R.id.create_case_button, 12);
        sViewsWithIds.put(R.id.no_access_view_stub, 13);
        sViewsWithIds.put(R.id.network_connectivity_error_view_stub, 14);
        sViewsWithIds.put(R.id.generic_error_view_stub, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
        sViewsWithIds.put(R.id.filter_list_container, 17);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBar;
    public final com.melretix.android.presentation.ui.widget.AvatarView avatar;
    public final android.widget.FrameLayout avatarFrame;
    public final android.widget.FrameLayout caseListFrame;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.ImageView createCaseButton;
    public final android.widget.FrameLayout filterBarFrame;
    public final android.widget.TextView filterBarText;
    public final android.support.v4.widget.DrawerLayout filterDrawerLayout;
    public final com.melretix.android.presentation.ui.container.FiltersContainer filterListContainer;
    public final android.databinding.ViewStubProxy genericErrorViewStub;
    public final android.databinding.ViewStubProxy networkConnectivityErrorViewStub;
    public final android.databinding.ViewStubProxy noAccessViewStub;
    public final android.databinding.ViewStubProxy noCasesViewStub;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.melretix.android.presentation.ui.widget.ThemedSwipeRefreshLayout swipeContainer;
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Bit 0x1 is the only flag. The -1 start value is replaced by invalidateAll in the
     * constructor, so the first rebind sees exactly 0x1.
     */
    private long mDirtyFlags = -1;
    public ContainerCaseListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns an array indexed by slot. Each cast below must
        // match the view type at that slot in the layout, or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.avatar = (com.melretix.android.presentation.ui.widget.AvatarView) bindings[6];
        this.avatarFrame = (android.widget.FrameLayout) bindings[5];
        this.caseListFrame = (android.widget.FrameLayout) bindings[1];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[2];
        this.createCaseButton = (android.widget.ImageView) bindings[12];
        this.filterBarFrame = (android.widget.FrameLayout) bindings[7];
        this.filterBarText = (android.widget.TextView) bindings[8];
        this.filterDrawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Clears the layout marker tag that bind checked, before setRootTag records this binding
        // on the root.
        this.filterDrawerLayout.setTag(null);
        this.filterListContainer = (com.melretix.android.presentation.ui.container.FiltersContainer) bindings[17];
        // Each stub is wrapped so its content can be bound after it is inflated.
        // setContainingBinding ties the proxy to this binding so that executeBindings can reach
        // it.
        this.genericErrorViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[15]);
        this.genericErrorViewStub.setContainingBinding(this);
        this.networkConnectivityErrorViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[14]);
        this.networkConnectivityErrorViewStub.setContainingBinding(this);
        this.noAccessViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[13]);
        this.noAccessViewStub.setContainingBinding(this);
        this.noCasesViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[11]);
        this.noCasesViewStub.setContainingBinding(this);
        this.progressBar = (android.widget.ProgressBar) bindings[16];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[10];
        this.swipeContainer = (com.melretix.android.presentation.ui.widget.ThemedSwipeRefreshLayout) bindings[9];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings has
        // run once.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting. Once executeBindings clears the word, this
            // returns false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and false is returned.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset take the same lock as invalidateAll, so a flag set after the
        // reset survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A proxy has a binding only once its stub has been inflated. Stubs that are still
        // uninflated are skipped rather than dereferenced.
        if (this.genericErrorViewStub.getBinding() != null) {
            executeBindingsOn(this.genericErrorViewStub.getBinding());
        }
        if (this.networkConnectivityErrorViewStub.getBinding() != null) {
            executeBindingsOn(this.networkConnectivityErrorViewStub.getBinding());
        }
        if (this.noAccessViewStub.getBinding() != null) {
            executeBindingsOn(this.noAccessViewStub.getBinding());
        }
        if (this.noCasesViewStub.getBinding() != null) {
            executeBindingsOn(this.noCasesViewStub.getBinding());
        }
    }

    public static ContainerCaseListBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCaseListBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the view to root when attachToRoot is
        // true. The two-argument overload below instead inflates with no parent and never
        // attaches.
        return DataBindingUtil.inflate(inflater, R.layout.container_case_list, root, attachToRoot, bindingComponent);
    }
    public static ContainerCaseListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCaseListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.container_case_list, null, false), bindingComponent);
    }
    public static ContainerCaseListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCaseListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from container_case_list carries this tag. A view from any other
        // layout fails here, and the message shows the tag that was actually found.
        if (!"layout/container_case_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerCaseListBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
