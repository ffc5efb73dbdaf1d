/*
 * Binds the container_create_update_customer form under a private ScrollView root. The public
 * fields are the name, email, phone and twitter fields, each inside its own TextInputLayout, the
 * email and phone type spinners and the create or update button. The static table gives each of
 * the eleven ids a slot, and the constructor reads the slots back with the expected types, stores
 * the binding on the root and schedules one pass. No data is bound, so that pass only clears the
 * dirty flag and setVariable rejects every id; the fields are how callers reach the views.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.melretix.android.R;

/**
 * Binding for the create or update customer form. It has no variables: the container fills the
 * fields, the type spinners and the button text from the customer and the mode.
 */
public class ContainerCreateUpdateCustomerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each label comes just before its field in slot order, for example customer_email_label
        // at 3 and customer_email at 4; the constructor must read the same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customer_name_label, 1);
        sViewsWithIds.put(R.id.customer_name, 2);
        sViewsWithIds.put(R.id.customer_email_label, 3);
        sViewsWithIds.put(R.id.customer_email, 4);
        sViewsWithIds.put(R.id.customer_email_type, 5);
        sViewsWithIds.put(R.id.customer_phone_label, 6);
        sViewsWithIds.put(R.id.customer_phone, 7);
        sViewsWithIds.put(R.id.customer_phone_type, 8);
        sViewsWithIds.put(R.id.customer_twitter_label, 9);
        sViewsWithIds.put(R.id.customer_twitter, 10);
        sViewsWithIds.put(R.id.create_update_button, 11);
    }

    public final Button createUpdateButton;
    public final TextInputEditText customerEmail;
    public final TextInputLayout customerEmailLabel;
    public final Spinner customerEmailType;
    public final TextInputEditText customerName;
    public final TextInputLayout customerNameLabel;
    public final TextInputEditText customerPhone;
    public final TextInputLayout customerPhoneLabel;
    public final Spinner customerPhoneType;
    public final TextInputEditText customerTwitter;
    public final TextInputLayout customerTwitterLabel;
    /**
     * The root ScrollView from slot 0; it is private, so callers reach it through getRoot().
     */
    private final ScrollView mboundView0;
    /**
     * Replaced by 0x1 when the constructor calls invalidateAll; nonzero means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ContainerCreateUpdateCustomerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        // 12 slots: the root at 0, found by its layout tag, and the views with ids at 1 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Slot 11 is the last index of a 12-slot array, so the size passed to mapBindings must
        // grow with any id added to the table.
        this.createUpdateButton = (Button) bindings[11];
        this.customerEmail = (TextInputEditText) bindings[4];
        this.customerEmailLabel = (TextInputLayout) bindings[3];
        this.customerEmailType = (Spinner) bindings[5];
        this.customerName = (TextInputEditText) bindings[2];
        this.customerNameLabel = (TextInputLayout) bindings[1];
        this.customerPhone = (TextInputEditText) bindings[7];
        this.customerPhoneLabel = (TextInputLayout) bindings[6];
        this.customerPhoneType = (Spinner) bindings[8];
        this.customerTwitter = (TextInputEditText) bindings[10];
        this.customerTwitterLabel = (TextInputLayout) bindings[9];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the layout tag means bind rejects this root if it is bound again.
        this.mboundView0.setTag(null);
        // Stores the binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    public static ContainerCreateUpdateCustomerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCreateUpdateCustomerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of container_create_update_customer carries this tag; any other view is
        // rejected before the constructor casts its slots.
        if (!"layout/container_create_update_customer_0".equals(view.getTag())) {
            // The message ends with the tag actually found, such as null for an untagged view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerCreateUpdateCustomerBinding(bindingComponent, view);
    }

    public static ContainerCreateUpdateCustomerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCreateUpdateCustomerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so root layout attributes that need a parent
        // are dropped before bind checks the tag.
        return bind(inflater.inflate(R.layout.container_create_update_customer, null, false), bindingComponent);
    }

    public static ContainerCreateUpdateCustomerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCreateUpdateCustomerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding by layout id; with attachToRoot true, the form is
        // also added to root.
        return DataBindingUtil.<ContainerCreateUpdateCustomerBinding>inflate(inflater, R.layout.container_create_update_customer, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks the first pass as pending.
            mDirtyFlags = 0x1L;
        }
        // Scheduled only after the lock is released; executeBindings runs later, not inside this
        // call.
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
        // Always false, so a caller trying to set any variable learns that the layout has none.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Sharing the lock with invalidateAll means a mark made during this pass is either cleared
        // here or set afterwards, and in the second case its own requestRebind schedules another
        // pass.
        synchronized (this) {
            // Nothing to apply; clearing the flags makes hasPendingBindings false after the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
