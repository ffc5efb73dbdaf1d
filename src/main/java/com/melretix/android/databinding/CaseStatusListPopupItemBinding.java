/*
 * Binds a CaseStatusWrapper to a single TextView that forms the whole layout. The view shows the
 * wrapper's label resource as its text and passes the wrapper's status to
 * DataBindingAdapters.setCaseStatusTextIcon. setStatusWrapper and setVariable store the wrapper,
 * set a dirty bit and request a rebind. executeBindings later clears the bits under the object's
 * lock and reads both values from the wrapper in one pass. The static factories inflate
 * case_status_list_popup_item and check its root tag before building the binding.
 */
package com.melretix.android.databinding;

public class CaseStatusListPopupItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; the root TextView is the only entry, in slot 0.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView text1;
    // variables
    private com.melretix.android.presentation.mvp.model.CaseStatusWrapper mStatusWrapper;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CaseStatusListPopupItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.text1 = (android.widget.TextView) bindings[0];
        // Clears the layout tag that bind() checked; setRootTag then marks this root with the
        // binding.
        this.text1.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run even if no wrapper is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 40 is the id setStatusWrapper passes to notifyPropertyChanged; any other id
            // returns false.
            case 40 :
                setStatusWrapper((com.melretix.android.presentation.mvp.model.CaseStatusWrapper) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setStatusWrapper(com.melretix.android.presentation.mvp.model.CaseStatusWrapper StatusWrapper) {
        this.mStatusWrapper = StatusWrapper;
        // Only the flag update is done under the lock; the field is written before it.
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(40);
        // The TextView changes only when the scheduled rebind calls executeBindings, not during
        // this call.
        super.requestRebind();
    }
    public com.melretix.android.presentation.mvp.model.CaseStatusWrapper getStatusWrapper() {
        return mStatusWrapper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to the super constructor, no field change reaches this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melretix.android.presentation.mvp.model.CaseStatusWrapper statusWrapper = mStatusWrapper;
        int statusWrapperLabelResId = 0;
        com.melretix.java.apiclient.model.CaseStatus statusWrapperStatus = null;

        if ((dirtyFlags & 0x3l) != 0) {

                // Both values come from the same wrapper reference taken above, so the text and
                // the icon always describe one wrapper.
                if (statusWrapper != null) {
                    // read statusWrapper.labelResId
                    statusWrapperLabelResId = statusWrapper.getLabelResId();
                    // read statusWrapper.status
                    statusWrapperStatus = statusWrapper.getStatus();
                }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            // The int overload of setText treats the value as a string resource id, not as a
            // number to display.
            this.text1.setText(statusWrapperLabelResId);
            com.melretix.android.presentation.util.DataBindingAdapters.setCaseStatusTextIcon(this.text1, statusWrapperStatus);
        }
    }

    public static CaseStatusListPopupItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaseStatusListPopupItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil
            .<CaseStatusListPopupItemBinding>inflate(inflater, com.melretix.android.R.layout.case_status_list_popup_item, root, attachToRoot, bindingComponent);
    }
    public static CaseStatusListPopupItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaseStatusListPopupItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.melretix.android.R.layout.case_status_list_popup_item, null, false), bindingComponent);
    }
    public static CaseStatusListPopupItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaseStatusListPopupItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this layout's marker makes bind() throw a
        // RuntimeException that reports the tag it found.
        if (!"layout/case_status_list_popup_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CaseStatusListPopupItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1l): statusWrapper
        flag 1 (0x2l): null
    flag mapping end*/
}
