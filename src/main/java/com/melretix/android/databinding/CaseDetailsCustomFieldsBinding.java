/*
 * Binds a case's custom field values, the site's custom field definitions and an edit-mode flag to
 * a layout holding a CustomFieldsContainer inside a root LinearLayout. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the object's lock and does two independent updates. Any change passes all three
 * current values to CustomFieldsContainer.setCustomFields. Only a change to the case values, or a
 * full refresh, recomputes the root's visibility, which is GONE when that map is null or empty.
 * The static factories inflate case_details_custom_fields and check its root tag first.
 */
package com.melretix.android.databinding;

import com.melretix.android.R;

public class CaseDetailsCustomFieldsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the header is looked up by id, in slot 2; slot 0 is the root and slot 1 the custom
        // fields container.
        sViewsWithIds.put(R.id.custom_fields_header, 2);
    }
    // views
    public final com.melretix.android.presentation.ui.container.CustomFieldsContainer customFieldsContainer;
    public final android.widget.TextView customFieldsHeader;
    private final android.widget.LinearLayout container;
    // variables
    private java.util.HashMap<java.lang.String,java.lang.String> mCustomFields;
    /**
     * Passed through to the container together with mCustomFields and mInEditMode; it plays no
     * part in the visibility decision.
     */
    private java.util.Map<java.lang.String,com.melretix.java.apiclient.model.CustomField> mSiteCustomFields;
    private boolean mInEditMode;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CaseDetailsCustomFieldsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.customFieldsContainer = (com.melretix.android.presentation.ui.container.CustomFieldsContainer) bindings[1];
        // The container's tag is cleared just like the root's, once mapBindings has placed it in
        // the array.
        this.customFieldsContainer.setTag(null);
        this.customFieldsHeader = (android.widget.TextView) bindings[2];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Ensures a first pass runs even if no setter is called, so a null map hides the root and
        // the container still receives three default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending variable bits, but 0x8 already covers every
                // update they would cause.
                mDirtyFlags = 0x8l;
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
            // Ids 11, 39 and 21 match the ids each setter passes to notifyPropertyChanged; an
            // unknown id returns false. The boolean cast for id 21 unboxes, so it needs a non-null
            // Boolean.
            case 11 :
                setCustomFields((java.util.HashMap<java.lang.String,java.lang.String>) variable);
                break;
            case 39 :
                setSiteCustomFields((java.util.Map<java.lang.String,com.melretix.java.apiclient.model.CustomField>) variable);
                break;
            case 21 :
                setInEditMode((boolean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setCustomFields(java.util.HashMap<java.lang.String,java.lang.String> CustomFields) {
        this.mCustomFields = CustomFields;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public java.util.HashMap<java.lang.String,java.lang.String> getCustomFields() {
        return mCustomFields;
    }

    public void setSiteCustomFields(java.util.Map<java.lang.String,com.melretix.java.apiclient.model.CustomField> SiteCustomFields) {
        this.mSiteCustomFields = SiteCustomFields;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public java.util.Map<java.lang.String,com.melretix.java.apiclient.model.CustomField> getSiteCustomFields() {
        return mSiteCustomFields;
    }

    public void setInEditMode(boolean InEditMode) {
        this.mInEditMode = InEditMode;
        synchronized(this) {
            // Changing only edit mode sets 0x4, which re-runs the container update but leaves the
            // root's visibility as it was.
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public boolean getInEditMode() {
        return mInEditMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 observed fields, so no field change ever triggers a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setter's bit for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.HashMap<java.lang.String,java.lang.String> customFields = mCustomFields;
        int customFieldsSize = 0;
        boolean customFieldsSizeZero = false;
        boolean customFieldsNullOrEmpty = false;
        int customFieldsVisibility = 0;
        boolean customFieldsNull = false;
        java.util.Map<java.lang.String,com.melretix.java.apiclient.model.CustomField> siteCustomFields = mSiteCustomFields;
        boolean inEditMode = mInEditMode;

        // 0x9 means the case values changed or a full refresh was requested, and the 0xf test is
        // always true whenever 0x9 is. Bits 0x10 and 0x20 live only in the local copy and choose
        // the branches below.
        if ((dirtyFlags & 0xfl) != 0 && (dirtyFlags & 0x9l) != 0) {

                // read customFields == null
                customFieldsNull = (customFields) == (null);
            if ((dirtyFlags & 0x9l) != 0) {
                if (customFieldsNull) {
                        dirtyFlags |= 0x20l;
                } else {
                        dirtyFlags |= 0x10l;
                }
            }
        }
        // Reached only for a non-null map; for example, a map with 4 entries gives size 4 and
        // customFieldsSizeZero false.
        if ((dirtyFlags & 0x10l) != 0) {

                if (customFields != null) {
                    // read customFields.size()
                    customFieldsSize = customFields.size();
                }
                // read customFields.size() == 0
                customFieldsSizeZero = (customFieldsSize) == (0);
        }
        if ((dirtyFlags & 0x9l) != 0) {

                // Worked cases: a null map gives true and GONE, an empty map gives size 0 and
                // GONE, and a map with one entry gives false and VISIBLE.
                if (customFieldsNull) {
                    // read true
                    customFieldsNullOrEmpty = true;
                } else {
                    // read customFields.size() == 0
                    customFieldsNullOrEmpty = customFieldsSizeZero;
                }
            if ((dirtyFlags & 0x9l) != 0) {
                if (customFieldsNullOrEmpty) {
                        dirtyFlags |= 0x80l;
                } else {
                        dirtyFlags |= 0x40l;
                }
            }


                // read customFields == null ? true : customFields.size() == 0 ? View.GONE : View.VISIBLE
                customFieldsVisibility = customFieldsNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Any of the three variable bits or a refresh qualifies. For example, flags 0x2 from
        // setSiteCustomFields alone still pass the current case values and edit mode along with
        // the new definitions.
        if ((dirtyFlags & 0xfl) != 0) {

            com.melretix.android.presentation.ui.container.CustomFieldsContainer.setCustomFields(this.customFieldsContainer, siteCustomFields, customFields, inEditMode);
        }
        if ((dirtyFlags & 0x9l) != 0) {

            // Guarded by the same 0x9 test that computed the value, so the default 0 is never
            // applied without a fresh result.
            this.container.setVisibility(customFieldsVisibility);
        }
    }

    public static CaseDetailsCustomFieldsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and returns this binding type, attaching to root only
     * when attachToRoot is true.
     */
    public static CaseDetailsCustomFieldsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil
            .<CaseDetailsCustomFieldsBinding>inflate(inflater, com.melretix.android.R.layout.case_details_custom_fields, root, attachToRoot, bindingComponent);
    }
    public static CaseDetailsCustomFieldsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaseDetailsCustomFieldsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind(), so the tag check applies here too.
        return bind(inflater.inflate(com.melretix.android.R.layout.case_details_custom_fields, null, false), bindingComponent);
    }
    public static CaseDetailsCustomFieldsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaseDetailsCustomFieldsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not exactly this layout's marker makes bind() throw a
        // RuntimeException that reports the tag it found.
        if (!"layout/case_details_custom_fields_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CaseDetailsCustomFieldsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1l): customFields
        flag 1 (0x2l): siteCustomFields
        flag 2 (0x4l): inEditMode
        flag 3 (0x8l): null
        flag 4 (0x10l): customFields == null ? true : customFields.size() == 0 (not null)
        flag 5 (0x20l): customFields == null ? true : customFields.size() == 0 (null)
        flag 6 (0x40l): customFields == null ? true : customFields.size() == 0 ? View.GONE : View.VISIBLE (false)
        flag 7 (0x80l): customFields == null ? true : customFields.size() == 0 ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
