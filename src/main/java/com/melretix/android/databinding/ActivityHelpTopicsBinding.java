/*
 * Gives callers typed access to the help topics screen, whose one held view is the root
 * HelpTopicListContainer. Callers enter through the static inflate and bind methods. One inflate
 * path lets DataBindingUtil choose this class from the layout id. The other inflates the layout
 * detached and sends the root through bind, which checks the layout tag before building. The
 * constructor fills one slot, clears the tag and schedules a first pass. That pass only clears
 * mDirtyFlags, the state hasPendingBindings reads.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.melretix.android.R;

/**
 * Holds typed references to the views of the activity_help_topics layout, which is the help topics
 * screen: the help topic list container is the whole layout. It declares no variables, so a binding
 * pass has nothing to set.
 */
public class ActivityHelpTopicsBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view held is the root, which mapBindings finds by its layout tag in
     * slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.melretix.android.presentation.ui.container.HelpTopicListContainer helpTopicListContainer;

    /**
     * Starts at -1 so every bit reads as dirty before the first pass; invalidateAll then narrows
     * it to the single flag this layout uses.
     */
    private long mDirtyFlags = -1;
    public ActivityHelpTopicsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed fields; there are none, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0);
        // Asks for 1 slot; with no id table, the root is the only view that lands in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.helpTopicListContainer = (com.melretix.android.presentation.ui.container.HelpTopicListContainer) bindings[0];
        // Clears the root's layout tag, which is needed only to check the view in bind.
        this.helpTopicListContainer.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        // Leaves a pass pending from the start, so hasPendingBindings is true until the first
        // executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * True after construction or any invalidateAll until a pass zeroes the flags; the lock pairs
     * with the writes in invalidateAll and executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false because this layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never true, since the super call registered zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityHelpTopicsBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHelpTopicsBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this binding class from the layout id and attaches to root only
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_help_topics, root, attachToRoot, bindingComponent);
    }
    public static ActivityHelpTopicsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHelpTopicsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then hands the root to bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.activity_help_topics, null, false), bindingComponent);
    }
    public static ActivityHelpTopicsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHelpTopicsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag fails too, since equals on null is false; the message then ends in
        // "null".
        if (!"layout/activity_help_topics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHelpTopicsBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
