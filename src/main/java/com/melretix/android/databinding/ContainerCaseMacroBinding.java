/*
 * Binds the container_case_macro layout: a FrameLayout root that holds an included search-input
 * layout, a toolbar, a list, a progress bar and three ViewStubs. The included layout gets its own
 * nested binding. This binding observes it as local field 0, invalidates it along with itself,
 * counts it in hasPendingBindings and rebinds it on every pass of executeBindings. Stubs are
 * rebound only after they are inflated. The static inflate and bind overloads reject any root
 * whose tag is not this layout's.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.melretix.android.R;

public class ContainerCaseMacroBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 8 binding slots. setIncludes says the view in slot 0 contains one include,
        // placed in slot 1 and inflated from include_search_input_container_frame, so mapBindings
        // fills slot 1 with a nested binding rather than a view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_search_input_container_frame"},
            new int[] {1},
            new int[] {R.layout.include_search_input_container_frame});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.no_access_view_stub, 5);
        sViewsWithIds.put(R.id.network_connectivity_error_view_stub, 6);
        sViewsWithIds.put(R.id.generic_error_view_stub, 7);
    }
    // views
    public final android.databinding.ViewStubProxy genericErrorViewStub;
    public final IncludeSearchInputContainerFrameBinding includeSearchInputFrame;
    private final android.widget.FrameLayout mboundView0;
    public final android.databinding.ViewStubProxy networkConnectivityErrorViewStub;
    public final android.databinding.ViewStubProxy noAccessViewStub;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolbar;

    private long mDirtyFlags = -1;
    public ContainerCaseMacroBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which is the included binding routed
        // through onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.genericErrorViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]);
        this.genericErrorViewStub.setContainingBinding(this);
        this.includeSearchInputFrame = (IncludeSearchInputContainerFrameBinding) bindings[1];
        // Records this binding as the parent of the included one.
        setContainedBinding(this.includeSearchInputFrame);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkConnectivityErrorViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]);
        this.networkConnectivityErrorViewStub.setContainingBinding(this);
        this.noAccessViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[5]);
        this.noAccessViewStub.setContainingBinding(this);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag. Bit 0x1 stays clear here and is set only by
                // a change reported from the included binding.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated too, so a full refresh reaches its views and not only
        // the views this binding holds directly.
        includeSearchInputFrame.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the nested binding is dirty, for example
        // right after construction, when both have been invalidated.
        if (includeSearchInputFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false, so the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSearchInputFrame((IncludeSearchInputContainerFrameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSearchInputFrame(IncludeSearchInputContainerFrameBinding IncludeSearchInputFrame, int fieldId) {
        // Field id 0 from the included binding sets bit 0x1 and returns true to report the change.
        // Any other field id returns false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The reset takes the same lock as invalidateAll and onChangeIncludeSearchInputFrame, so
        // bits set after this point wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs whatever the flags hold, so the included views are bound on every pass of this
        // binding.
        executeBindingsOn(includeSearchInputFrame);
        // A stub contributes only once it has been inflated and its proxy holds a binding.
        if (this.genericErrorViewStub.getBinding() != null) {
            executeBindingsOn(this.genericErrorViewStub.getBinding());
        }
        if (this.networkConnectivityErrorViewStub.getBinding() != null) {
            executeBindingsOn(this.networkConnectivityErrorViewStub.getBinding());
        }
        if (this.noAccessViewStub.getBinding() != null) {
            executeBindingsOn(this.noAccessViewStub.getBinding());
        }
    }

    public static ContainerCaseMacroBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCaseMacroBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.container_case_macro, root, attachToRoot, bindingComponent);
    }
    public static ContainerCaseMacroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCaseMacroBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.container_case_macro, null, false), bindingComponent);
    }
    public static ContainerCaseMacroBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCaseMacroBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not inflated from container_case_macro, throwing with the tag that was
        // actually found.
        if (!"layout/container_case_macro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerCaseMacroBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): includeSearchInputFrame
        flag 1 (0x2L): null
    flag mapping end*/

}
