/*
 * Binds one customer search result row: the customer supplies the name, email, twitter handle and
 * phone texts, and the case type decides whether the phone and handle views are shown. Setters
 * store their value, set bit 0x1 for the case type or 0x2 for the customer, and request a rebind.
 * executeBindings takes and clears the bits under the lock, then recomputes the texts under mask
 * 0x6 and the visibility under mask 0x5. Bit 0x4, set by invalidateAll and so by the constructor,
 * falls in both masks and refreshes everything. Each text goes out through
 * CustomerSearchResultsAdapter.highlightCustomerQuery together with a placeholder string read from
 * resources.
 */
package com.melretix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melretix.android.R;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Customer;

public class ListItemCreateCaseCustomerSearchResultBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The avatar has an id but no binding expression, so it is found by id at slot 5, and
        // nothing in this binding sets a value on it.
        sViewsWithIds.put(R.id.customer_avatar, 5);
    }
    // views
    @NonNull
    public final com.melretix.android.presentation.ui.widget.AvatarView customerAvatar;
    @NonNull
    public final android.widget.TextView customerEmail;
    @NonNull
    public final android.widget.TextView customerHandle;
    @NonNull
    public final android.widget.TextView customerName;
    @NonNull
    public final android.widget.TextView customerPhone;
    // variables
    private CaseType mCaseType;
    private Customer mCustomer;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flag bits: 0x1 caseType, 0x2 customer, 0x4 invalidateAll
    private  long mDirtyFlags = -1;

    public ListItemCreateCaseCustomerSearchResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The slots are 0 the root layout, 1 the name, 2 the email, 3 the handle, 4 the phone and
        // 5 the avatar. The four text views and the root have their tags cleared; the avatar does
        // not.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.customerAvatar = (com.melretix.android.presentation.ui.widget.AvatarView) bindings[5];
        this.customerEmail = (android.widget.TextView) bindings[2];
        this.customerEmail.setTag(null);
        this.customerHandle = (android.widget.TextView) bindings[3];
        this.customerHandle.setTag(null);
        this.customerName = (android.widget.TextView) bindings[1];
        this.customerName.setTag(null);
        this.customerPhone = (android.widget.TextView) bindings[4];
        this.customerPhone.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the invalidate bit 0x4 set, and both masks in executeBindings
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 sets the case type and id 12 the customer, and any other id returns false. A value
        // of the wrong type throws on the cast.
        switch (variableId) {
            case 7 :
                setCaseType((CaseType) variable);
                break;
            case 12 :
                setCustomer((Customer) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setCaseType(@Nullable CaseType CaseType) {
        this.mCaseType = CaseType;
        synchronized(this) {
            // Bit 0x1 is covered only by mask 0x5, so changing the case type reapplies visibility
            // without recomputing any text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public CaseType getCaseType() {
        return mCaseType;
    }

    public void setCustomer(@Nullable Customer Customer) {
        this.mCustomer = Customer;
        synchronized(this) {
            // Bit 0x2 is covered only by mask 0x6, so a new customer rewrites all four texts but
            // leaves visibility as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public Customer getCustomer() {
        return mCustomer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock, so bits a setter sets while
            // this pass runs survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CaseType caseType = mCaseType;
        int customerPhoneVisibility = 0;
        int customerHandleVisibility = 0;
        java.lang.String customerFirstNameWithSpace = null;
        java.lang.String customerEmailEmptyText = null;
        boolean stringUtilsIsEmptyCustomerLastName = false;
        java.lang.String customerTwitterHandle = null;
        java.lang.String customerLastNameOrEmpty = null;
        boolean caseTypeTWITTER = false;
        java.lang.String customerTwitterHandleEmptyText = null;
        java.lang.String customerLastName = null;
        java.lang.String customerFirstPhone = null;
        boolean caseTypePHONE = false;
        Customer customer = mCustomer;
        java.lang.String customerFirstEmail = null;
        java.lang.String customerFirstName = null;
        java.lang.String customerFullName = null;
        java.lang.String customerPhoneEmptyText = null;

        // Both checks compare by identity with the enum constants, so a null case type matches
        // neither. Example: TWITTER gives phone GONE and handle VISIBLE, PHONE gives the reverse,
        // and any other type hides both.
        if ((dirtyFlags & 0x5L) != 0) {
            caseTypePHONE = CaseType.PHONE == caseType;
            caseTypeTWITTER = CaseType.TWITTER == caseType;
            if((dirtyFlags & 0x5L) != 0) {
                if(caseTypePHONE) {
                        dirtyFlags |= 0x10L;
                }
                    else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(caseTypeTWITTER) {
                        dirtyFlags |= 0x100L;
                }
                    else {
                        dirtyFlags |= 0x80L;
                }
            }

            // phone is only shown for phone cases, the handle only for twitter cases
            customerPhoneVisibility = caseTypePHONE ? android.view.View.VISIBLE : android.view.View.GONE;
            customerHandleVisibility = caseTypeTWITTER ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Each getter call is guarded, so a null customer gives null for every field
                // instead of throwing.
                customerFirstName = ((customer) != null ? customer.getFirstName() : null);
                customerTwitterHandle = ((customer) != null ? customer.getTwitterHandle() : null);
                customerFirstNameWithSpace = ((customerFirstName) + (" "));
                customerFirstPhone = ((customer) != null ? customer.getFirstPhone() : null);
                customerFirstEmail = ((customer) != null ? customer.getFirstEmail() : null);
                customerLastName = ((customer) != null ? customer.getLastName() : null);
                stringUtilsIsEmptyCustomerLastName = StringUtils.isEmpty(customerLastName);
            if((dirtyFlags & 0x6L) != 0) {
                if(stringUtilsIsEmptyCustomerLastName) {
                        dirtyFlags |= 0x40L;
                }
                    else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The last-name check decides what follows the first name and its space. If
            // StringUtils.isEmpty returns true, an empty string follows, so first name F gives "F
            // " with a trailing space; otherwise first name F and last name L give "F L".
            if(stringUtilsIsEmptyCustomerLastName) {
                customerLastNameOrEmpty = "";
            }
             else {
                customerLastNameOrEmpty = customerLastName;
            }
                customerFullName = ((customerFirstNameWithSpace) + (customerLastNameOrEmpty));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A placeholder is read through each target view's resources, one per field, on every
            // customer change or full rebind.
            customerEmailEmptyText = this.customerEmail.getResources().getString(R.string.no_email);
            customerTwitterHandleEmptyText = this.customerHandle.getResources().getString(R.string.no_twitter);
            customerPhoneEmptyText = this.customerPhone.getResources().getString(R.string.no_phone);

            // Each call passes the target view, the raw value and that field's placeholder; the
            // name call passes null in place of a placeholder.
            com.melretix.android.presentation.ui.container.CreateCaseCustomerSearchContainer.CustomerSearchResultsAdapter.highlightCustomerQuery(this.customerEmail, customerFirstEmail, customerEmailEmptyText);
            com.melretix.android.presentation.ui.container.CreateCaseCustomerSearchContainer.CustomerSearchResultsAdapter.highlightCustomerQuery(this.customerHandle, customerTwitterHandle, customerTwitterHandleEmptyText);
            com.melretix.android.presentation.ui.container.CreateCaseCustomerSearchContainer.CustomerSearchResultsAdapter.highlightCustomerQuery(this.customerName, customerFullName, null);
            com.melretix.android.presentation.ui.container.CreateCaseCustomerSearchContainer.CustomerSearchResultsAdapter.highlightCustomerQuery(this.customerPhone, customerFirstPhone, customerPhoneEmptyText);
        }
        // Example: after setCaseType(CaseType.PHONE) the flags are 0x1, so only the case type
        // block and this one run, leaving the phone VISIBLE and the handle GONE while the texts
        // stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.customerHandle.setVisibility(customerHandleVisibility);
            this.customerPhone.setVisibility(customerPhoneVisibility);
        }
    }
    @NonNull
    public static ListItemCreateCaseCustomerSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default-component overloads delegate to the forms that take an explicit
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemCreateCaseCustomerSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil against the given parent and attach flag, and returns
        // the binding typed as this class.
        return android.databinding.DataBindingUtil.<ListItemCreateCaseCustomerSearchResultBinding>inflate(inflater, R.layout.list_item_create_case_customer_search_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemCreateCaseCustomerSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemCreateCaseCustomerSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag and builds the binding through bind.
        return bind(inflater.inflate(R.layout.list_item_create_case_customer_search_result, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemCreateCaseCustomerSearchResultBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemCreateCaseCustomerSearchResultBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the marker tag and is rejected with a
        // RuntimeException that shows the tag found.
        if (!"layout/list_item_create_case_customer_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCreateCaseCustomerSearchResultBinding(bindingComponent, view);
    }

}
