/*
 * Binds the search_recycler_container layout: a RelativeLayout root holding a RecyclerView for
 * results, a ProgressBar and four view stubs for the no-access, no-results, network and generic
 * error states. The stubs are wrapped in ViewStubProxy objects so their layouts inflate only on
 * demand. executeBindings runs the bindings of whichever stubs have already inflated. The binding
 * has no variables or observed fields, and bind creates it only after checking the root's layout
 * tag.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melretix.android.R;

public class SearchRecyclerContainerBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each proxy's getBinding stays null until its stub inflates a layout; executeBindings relies
     * on this to skip stubs that have not been inflated.
     */
    public final ViewStubProxy genericErrorViewStub;
    public final ViewStubProxy networkConnectivityErrorViewStub;
    public final ViewStubProxy noAccessViewStub;
    public final ViewStubProxy noSearchResultsViewStub;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout searchResultsFrame;
    private long mDirtyFlags = -1L;
    
    public SearchRecyclerContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0);
        // Seven slots: 0 root, 1 recycler, 2 no-access stub, 3 no-results stub, 4 network stub, 5
        // generic stub and 6 progress bar; slots 1 to 6 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.genericErrorViewStub = new ViewStubProxy((ViewStub) bindings[5]);
        // Ties the proxy to this binding, so a layout it inflates later is bound as part of this
        // binding.
        this.genericErrorViewStub.setContainingBinding(this);
        this.networkConnectivityErrorViewStub = new ViewStubProxy((ViewStub) bindings[4]);
        this.networkConnectivityErrorViewStub.setContainingBinding(this);
        this.noAccessViewStub = new ViewStubProxy((ViewStub) bindings[2]);
        this.noAccessViewStub.setContainingBinding(this);
        this.noSearchResultsViewStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.noSearchResultsViewStub.setContainingBinding(this);
        this.progressBar = (ProgressBar) bindings[6];
        this.recyclerView = (RecyclerView) bindings[1];
        this.searchResultsFrame = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views are left as they are.
        this.searchResultsFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag; with no variables, it just marks that a rebind is due.
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A stub's binding exists only after the stub inflates, so stubs never shown are skipped;
        // for example, if only the no-results stub has inflated, just its binding runs.
        if (this.genericErrorViewStub.getBinding() != null) {
            executeBindingsOn(genericErrorViewStub.getBinding());
        }
        if (this.networkConnectivityErrorViewStub.getBinding() != null) {
            executeBindingsOn(networkConnectivityErrorViewStub.getBinding());
        }
        if (this.noAccessViewStub.getBinding() != null) {
            executeBindingsOn(noAccessViewStub.getBinding());
        }
        if (this.noSearchResultsViewStub.getBinding() != null) {
            executeBindingsOn(noSearchResultsViewStub.getBinding());
        }
    }
    public static SearchRecyclerContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SearchRecyclerContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchRecyclerContainerBinding>inflate(inflater, R.layout.search_recycler_container, root, attachToRoot, bindingComponent);
    }
    public static SearchRecyclerContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SearchRecyclerContainerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent and binding afterwards keeps the tag check in bind.
        return bind(inflater.inflate(R.layout.search_recycler_container, null, false), bindingComponent);
    }
    public static SearchRecyclerContainerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SearchRecyclerContainerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout; any other tag, including null, throws
        // before the constructor maps views.
        if (!"layout/search_recycler_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchRecyclerContainerBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        // Maps view ids to binding slots; slot 0 is left for the root, which is found through its
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.no_access_view_stub, 2);
        sViewsWithIds.put(R.id.no_search_results_view_stub, 3);
        sViewsWithIds.put(R.id.network_connectivity_error_view_stub, 4);
        sViewsWithIds.put(R.id.generic_error_view_stub, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
}
