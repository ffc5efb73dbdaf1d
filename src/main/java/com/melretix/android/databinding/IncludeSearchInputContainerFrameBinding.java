/*
 * Binds a search input frame layout, exposing the search input, a tab layout and a frame view
 * whose visibility follows PlatformUtils.isAtLeastLollipop. It has no variables, so only
 * invalidateAll, called from the constructor, starts a binding pass. executeBindings then takes
 * and clears the dirty bits and sets the frame visibility. The static inflate and bind methods
 * create instances from a new or existing view tree, and bind checks the root tag first.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melretix.android.R;
import com.melretix.android.presentation.ui.container.SearchInputContainer;
import com.melretix.android.util.PlatformUtils;

public class IncludeSearchInputContainerFrameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * searchInput (slot 2) and tabs (slot 3) are found by id, so the constructor calls
     * setTag(null) only on the root and the frame view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.tabs, 3);
    }
    // views
    private final View frameView;
    public final SearchInputContainer searchInput;
    public final LinearLayout searchInputFrame;
    public final TabLayout tabs;

    /**
     * Maps four slots, 0–3, tags the root, then invalidates so the first pass sets the frame
     * visibility.
     */
    public IncludeSearchInputContainerFrameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frameView = (View) bindings[1];
        this.frameView.setTag(null);
        this.searchInput = (SearchInputContainer) bindings[2];
        this.searchInputFrame = (LinearLayout) bindings[0];
        this.searchInputFrame.setTag(null);
        this.tabs = (TabLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only bit executeBindings tests, so this is what makes a pass do work.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so that an invalidation during the pass sets fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Marks the platform branch in the local snapshot, 0x4 for true and 0x2 for false.
        if ((dirtyFlags & 0x1L) != 0) {
                if(PlatformUtils.isAtLeastLollipop()) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
        }


        // Each pass asks PlatformUtils again, so repeated rebinds give the same visibility as long
        // as its answer stays the same.
        if ((dirtyFlags & 0x1L) != 0) {
            // the frame view is only shown below Lollipop
            this.frameView.setVisibility((PlatformUtils.isAtLeastLollipop()) ? (View.GONE) : (View.VISIBLE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static IncludeSearchInputContainerFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeSearchInputContainerFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeSearchInputContainerFrameBinding>inflate(inflater, R.layout.include_search_input_container_frame, root, attachToRoot, bindingComponent);
    }

    public static IncludeSearchInputContainerFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeSearchInputContainerFrameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.include_search_input_container_frame, null, false), bindingComponent);
    }

    public static IncludeSearchInputContainerFrameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeSearchInputContainerFrameBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag differs from this exact string, or is null, is rejected with a
        // RuntimeException before any cast in the constructor.
        if (!"layout/include_search_input_container_frame_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeSearchInputContainerFrameBinding(bindingComponent, view);
    }
}
