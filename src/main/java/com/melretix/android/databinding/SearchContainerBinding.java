/*
 * Binds the search_container layout: a root RelativeLayout holding an included search input frame,
 * a FrameLayout for search content and an overlay view, reached through public final fields. The
 * inflate and bind methods check the root's layout tag before the constructor maps the views into
 * a four-slot array. The included binding is the only observed field, so a change reported on it
 * marks this binding dirty. hasPendingBindings, invalidateAll and executeBindings all forward to
 * that included binding.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.melretix.android.R;

public class SearchContainerBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final IncludeSearchInputContainerFrameBinding includeSearchInputFrame;
    public final View overlay;
    public final FrameLayout searchContentView;
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set so a new binding counts as pending; bit 0x1 marks a change on the
     * included binding and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    
    public SearchContainerBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the
        // included binding.
        super(bindingComponent, root, 1);
        // Slots are 0 root RelativeLayout, 1 included binding, 2 searchContentView and 3 overlay;
        // slots 2 and 3 are found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includeSearchInputFrame = (IncludeSearchInputContainerFrameBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.includeSearchInputFrame);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overlay = (View) bindings[3];
        this.searchContentView = (FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        // Invalidation cascades, so the included frame is rebound too.
        this.includeSearchInputFrame.invalidateAll();
        requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included frame counts as pending here, even when this binding's own
        // flags are clear.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            // Local field 0 is the only one reserved in the constructor.
            case 0 :
                return onChangeIncludeSearchInputFrame((IncludeSearchInputContainerFrameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSearchInputFrame(IncludeSearchInputContainerFrameBinding IncludeSearchInputFrame, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true; any other id leaves the flags alone
            // and returns false.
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
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives during execution
            // sets them again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding evaluates no expressions of its own; execution only runs the included
        // frame's bindings.
        executeBindingsOn(includeSearchInputFrame);
    }
    public static SearchContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SearchContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchContainerBinding>inflate(inflater, R.layout.search_container, root, attachToRoot, bindingComponent);
    }
    public static SearchContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SearchContainerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.search_container, null, false), bindingComponent);
    }
    public static SearchContainerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SearchContainerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, such as the root of another layout
        // or a view with a null tag, before the constructor casts anything.
        if (!"layout/search_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchContainerBinding(bindingComponent, view);
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, contains the include_search_input_container_frame layout, whose
        // binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_search_input_container_frame"},
            new int[] {1},
            new int[] {com.melretix.android.R.layout.include_search_input_container_frame});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_content_view, 2);
        sViewsWithIds.put(R.id.overlay, 3);
    }
}
