/*
 * Gives callers typed access to the avatar's image frame, circular image and initials text after
 * inflating the avatar_view layout into a parent. The static id table places only the image; the
 * two root views are found by their layout tags instead. The constructor casts the three slots,
 * clears the tags of the tagged roots, records the binding on every root and schedules a pass.
 * That pass only resets mDirtyFlags, which hasPendingBindings reads, so the flag says no more than
 * whether the first pass has run.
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
import android.widget.TextView;

import com.melretix.android.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binding for avatar_view, a merge layout with two root views: the frame that holds the circular
 * image and the initials text. roots[0] serves as the binding root. It has no variables.
 */
public class AvatarViewBinding extends ViewDataBinding {
    /**
     * No included layouts, so no nested bindings exist.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 must match the CircularImageView cast in the constructor.
        sViewsWithIds.put(R.id.avatar_image, 2);
    }

    public final CircularImageView avatarImage;
    public final FrameLayout avatarImageFrame;
    public final TextView avatarText;
    private long mDirtyFlags = -1L;

    /**
     * The merge inflates to several root views; the first acts as the binding root, and the views
     * are matched over all of the roots.
     */
    public AvatarViewBinding(DataBindingComponent bindingComponent, View[] roots) {
        // roots must hold at least one view; the 0 means no observed fields are registered.
        super(bindingComponent, roots[0], 0);
        // Slots: avatarImageFrame 0, avatarText 1, avatarImage 2.
        final Object[] bindings = mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds);
        // Found by id, so its tag is left alone, unlike the two tagged roots below.
        this.avatarImage = (CircularImageView) bindings[2];
        this.avatarImageFrame = (FrameLayout) bindings[0];
        this.avatarImageFrame.setTag(null);
        this.avatarText = (TextView) bindings[1];
        this.avatarText.setTag(null);
        // Tags every root, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Uses the default binding component.
     */
    public static AvatarViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AvatarViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // A merge layout inflates only into a non-null root with attachToRoot true, which
        // LayoutInflater enforces.
        return DataBindingUtil.<AvatarViewBinding>inflate(inflater, R.layout.avatar_view, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks the first pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass runs; the lock matches the writes to
            // mDirtyFlags.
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
        // Always false; no fields are observed.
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
