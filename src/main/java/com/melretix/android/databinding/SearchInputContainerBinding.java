/*
 * Holds the views of the search_input_container layout as public final fields: a back button, a
 * text input, a voice button and a clear button. It is built from an array of root views, and the
 * first of these becomes the binding root. It has no variables, observed fields or expressions, so
 * its dirty-flag methods only track whether a rebind was requested.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.melretix.android.R;

public class SearchInputContainerBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton backBtn;
    public final ImageButton clearBtn;
    public final EditText input;
    public final ImageButton voiceBtn;
    /**
     * All bits are set at the start, so the binding reports pending until its first execution;
     * invalidateAll narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;
    
    public SearchInputContainerBinding(DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root[0], 0);
        // With both lookup tables null, the four slots are filled from the views' binding tags
        // alone: 0 back, 1 input, 2 voice and 3 clear.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backBtn = (ImageButton) bindings[0];
        // Clears the tag that was used for lookup, so the view's tag is free for other uses.
        this.backBtn.setTag(null);
        this.clearBtn = (ImageButton) bindings[3];
        this.clearBtn.setTag(null);
        this.input = (EditText) bindings[1];
        this.input.setTag(null);
        this.voiceBtn = (ImageButton) bindings[2];
        this.voiceBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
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
    
    /**
     * No variable ids are recognised, so any call returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // No observed fields exist, so every change notice is ignored and triggers no rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all that execution does, since there are no expressions to
            // evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static SearchInputContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SearchInputContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchInputContainerBinding>inflate(inflater, R.layout.search_input_container, root, attachToRoot, bindingComponent);
    }
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
