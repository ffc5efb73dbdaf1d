/*
 * Binds the container_create_case layout and exposes its close button, title text, step frame and
 * progress bar as public fields, while the LinearLayout root stays private. A static table maps
 * each of the four view ids to a slot. The constructor reads each slot back with the view type it
 * expects, then stores the binding on the root and schedules one pass. No data is bound, so that
 * pass only clears the dirty flag, and callers reach the views through the fields.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melretix.android.R;

/**
 * Binding for the create case layout: a header with the close button and the step title, and the
 * frame that holds one step at a time, with the progress shown until the model is loaded.
 */
public class ContainerCreateCaseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the indexes the constructor reads: create_case_close_button
        // goes to 1, which becomes createCaseCloseButton as an ImageButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_case_close_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.create_case_container_frame, 3);
        sViewsWithIds.put(R.id.create_case_progress, 4);
    }

    public final ImageButton createCaseCloseButton;
    public final FrameLayout createCaseContainerFrame;
    public final ProgressBar createCaseProgress;
    private final LinearLayout mboundView0;
    public final TextView titleText;
    /**
     * The -1 start never survives construction, since invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ContainerCreateCaseBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0, found by its layout tag, and the views with ids at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast fails with ClassCastException if the view under that id in the layout is of
        // another type, for example if title_text (slot 2) were not a TextView.
        this.createCaseCloseButton = (ImageButton) bindings[1];
        this.createCaseContainerFrame = (FrameLayout) bindings[3];
        this.createCaseProgress = (ProgressBar) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag keeps bind from accepting this root a second time.
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[2];
        // Attaches this binding to the root so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    public static ContainerCreateCaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCreateCaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of container_create_case carries this tag; any other view is
        // rejected before the constructor casts its slots.
        if (!"layout/container_create_case_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerCreateCaseBinding(bindingComponent, view);
    }

    public static ContainerCreateCaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCreateCaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the root's parent-dependent layout attributes are not
        // applied.
        return bind(inflater.inflate(R.layout.container_create_case, null, false), bindingComponent);
    }

    public static ContainerCreateCaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCreateCaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding by the layout id; with attachToRoot true, the
        // inflated root is also added to root.
        return DataBindingUtil.<ContainerCreateCaseBinding>inflate(inflater, R.layout.container_create_case, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks the first pass as pending.
            mDirtyFlags = 0x1L;
        }
        // Scheduled after the lock is released; the pass itself runs later.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Nothing to apply; clearing the flags makes hasPendingBindings false after the pass.
            dirtyFlags = mDirtyFlags;
            // A concurrent invalidateAll lands before or after this clear, and either way its own
            // requestRebind schedules another pass.
            mDirtyFlags = 0;
        }
    }
}
