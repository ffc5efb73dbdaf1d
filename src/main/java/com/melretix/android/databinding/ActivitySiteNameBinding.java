/*
 * Gives callers typed access to the site name screen's toolbar, text input and continue button.
 * The static sViewsWithIds table tells mapBindings which slot each id-bearing view goes to, and
 * the constructor casts those slots into the public fields. Entry is through inflate, which either
 * goes through DataBindingUtil or inflates detached and calls bind, and bind checks the root's
 * layout tag first. A pass only resets mDirtyFlags, which hasPendingBindings reads. The dirty flag
 * therefore tracks only whether the first pass has run.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.melretix.android.R;

/**
 * Holds typed references to the views of the activity_site_name layout, which is the site name
 * screen: a toolbar, the site name input and a continue button. It declares no variables, so a
 * binding pass has nothing to set.
 */
public class ActivitySiteNameBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so no nested bindings are built.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the indices here must match the casts in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1; the constructor must cast slot 1 to Toolbar, or a ClassCastException follows.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.site_name_input, 2);
        // Adding an id here requires raising the slot count passed to mapBindings.
        sViewsWithIds.put(R.id.btn_continue, 3);
    }
    // views
    public final android.widget.Button btnContinue;
    public final android.widget.EditText siteNameInput;
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Kept private because the root LinearLayout has no id in the table; it is held to clear its
     * tag.
     */
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1 so every bit reads as dirty before the first pass; invalidateAll then narrows
     * it to the single flag this layout uses.
     */
    private long mDirtyFlags = -1;
    public ActivitySiteNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 plus the three ids at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Views found by id keep their own tags; only the root's layout tag is cleared below.
        this.btnContinue = (android.widget.Button) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, which is needed only to check the view in bind.
        this.mboundView0.setTag(null);
        this.siteNameInput = (android.widget.EditText) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Attaches this binding to the root so it can be found from the view.
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass rather than running it here.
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

    /**
     * Always returns false because this layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; nothing in this layout is observed.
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

    public static ActivitySiteNameBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySiteNameBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this class from the layout id.
        return DataBindingUtil.inflate(inflater, R.layout.activity_site_name, root, attachToRoot, bindingComponent);
    }
    public static ActivitySiteNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySiteNameBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then sends the root through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_site_name, null, false), bindingComponent);
    }
    public static ActivitySiteNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySiteNameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails, since equals on null is false.
        if (!"layout/activity_site_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySiteNameBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
