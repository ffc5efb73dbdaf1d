/*
 * Binds the create-case customer search layout: it looks up the search field, clear button,
 * results frame, progress bar, result list and message views once and exposes them as fields for
 * callers to drive. It holds no variables and observes nothing, so setVariable and onFieldChange
 * always return false, and executeBindings only clears the pending flag. The static inflate and
 * bind methods build an instance from the layout, or from a view whose tag matches the layout.
 */
package com.melretix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.melretix.android.R;

public class ContainerCreateCaseCustomerSearchBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0, the root LinearLayout, is not
     * in this map and is kept in a private field.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.customer_search, 1);
        sViewsWithIds.put(R.id.customer_search_clear_button, 2);
        sViewsWithIds.put(R.id.customer_search_results_frame, 3);
        sViewsWithIds.put(R.id.create_customer_text, 4);
        sViewsWithIds.put(R.id.customer_search_results_progress, 5);
        sViewsWithIds.put(R.id.customer_search_results_recycler, 6);
        sViewsWithIds.put(R.id.customer_search_no_results, 7);
        sViewsWithIds.put(R.id.customer_search_error, 8);
    }
    // views
    public final android.widget.TextView createCustomerText;
    public final android.widget.EditText customerSearch;
    public final android.widget.ImageView customerSearchClearButton;
    public final android.widget.TextView customerSearchError;
    public final android.widget.TextView customerSearchNoResults;
    public final android.widget.LinearLayout customerSearchResultsFrame;
    public final android.widget.ProgressBar customerSearchResultsProgress;
    public final android.support.v7.widget.RecyclerView customerSearchResultsRecycler;
    private final android.widget.LinearLayout mboundView0;
    
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;
    public ContainerCreateCaseCustomerSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, since this binding has no variables.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.createCustomerText = (android.widget.TextView) bindings[4];
        this.customerSearch = (android.widget.EditText) bindings[1];
        this.customerSearchClearButton = (android.widget.ImageView) bindings[2];
        this.customerSearchError = (android.widget.TextView) bindings[8];
        this.customerSearchNoResults = (android.widget.TextView) bindings[7];
        this.customerSearchResultsFrame = (android.widget.LinearLayout) bindings[3];
        this.customerSearchResultsProgress = (android.widget.ProgressBar) bindings[5];
        this.customerSearchResultsRecycler = (android.support.v7.widget.RecyclerView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag once it is found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only makes hasPendingBindings return true until the next
                // executeBindings, which has no views to update.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every ID is rejected and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    public static ContainerCreateCaseCustomerSearchBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCreateCaseCustomerSearchBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ContainerCreateCaseCustomerSearchBinding>inflate(inflater, R.layout.container_create_case_customer_search, root, attachToRoot, bindingComponent);
    }
    public static ContainerCreateCaseCustomerSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCreateCaseCustomerSearchBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.container_create_case_customer_search, null, false), bindingComponent);
    }
    public static ContainerCreateCaseCustomerSearchBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContainerCreateCaseCustomerSearchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout fails with a RuntimeException.
        if (!"layout/container_create_case_customer_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerCreateCaseCustomerSearchBinding(bindingComponent, view);
    }
}
