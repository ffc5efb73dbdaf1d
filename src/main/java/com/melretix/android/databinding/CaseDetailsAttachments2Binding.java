/*
 * Binds a list of attachment view models to a layout and shows the root LinearLayout only when
 * that list is non-null and non-empty. setAttachments and setVariable store the list, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and recomputes the container's visibility from the stored list. The static inflate
 * and bind factories build the view from the case_details_attachments_2 layout and check its root
 * tag before constructing the binding. Only the list's size is read here; its items are not bound
 * to any view.
 */
package com.melretix.android.databinding;

import com.melretix.android.R;

public class CaseDetailsAttachments2Binding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the header's id to slot 1 of the array that mapBindings fills, so the header can be
     * found by id; slot 0 holds the root container.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.attachments_header, 1);
    }
    // views
    public final android.widget.TextView attachmentsHeader;
    /**
     * The root view, and the only view this binding writes to, through its visibility.
     */
    private final android.widget.LinearLayout container;
    // variables
    private java.util.List<com.melretix.android.presentation.mvp.model.AttachmentViewModel> mAttachments;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CaseDetailsAttachments2Binding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The array holds 2 entries: index 0 is the root and index 1 is the header registered in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.attachmentsHeader = (android.widget.TextView) bindings[1];
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked; setRootTag then marks the root view with this
        // binding.
        this.container.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run even if setAttachments is never called, so a
        // null list hides the container from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1, which loses nothing because 0x2 alone
                // triggers the same full recompute.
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
            // Id 5 is the same id setAttachments passes to notifyPropertyChanged; any other id
            // returns false, telling the caller this layout has no such variable.
            case 5 :
                setAttachments((java.util.List<com.melretix.android.presentation.mvp.model.AttachmentViewModel>) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAttachments(java.util.List<com.melretix.android.presentation.mvp.model.AttachmentViewModel> Attachments) {
        // Only the flag update is done under the lock; the field itself is written before it.
        this.mAttachments = Attachments;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(5);
        // Views are not touched here; the change reaches the container only when executeBindings
        // runs for the scheduled rebind.
        super.requestRebind();
    }
    public java.util.List<com.melretix.android.presentation.mvp.model.AttachmentViewModel> getAttachments() {
        return mAttachments;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 observed fields, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.melretix.android.presentation.mvp.model.AttachmentViewModel> attachments = mAttachments;
        int attachmentsSize = 0;
        boolean attachmentsSizeZero = false;
        boolean attachmentsNullOrEmpty = false;
        int attachmentsVisibility = 0;
        boolean attachmentsNull = false;

        // 0x3 means the list changed or a full refresh was requested. The result bits 0x10 and
        // 0x20 are ORed only into the local copy to steer the later branches; they never reach
        // mDirtyFlags.
        if ((dirtyFlags & 0x3l) != 0) {

                // read attachments == null
                attachmentsNull = (attachments) == (null);
            if ((dirtyFlags & 0x3l) != 0) {
                if (attachmentsNull) {
                        dirtyFlags |= 0x20l;
                } else {
                        dirtyFlags |= 0x10l;
                }
            }
        }
        // Size is read only on the non-null path; for example, a list of 2 items gives size 2 and
        // attachmentsSizeZero false.
        if ((dirtyFlags & 0x10l) != 0) {

                if (attachments != null) {
                    // read attachments.size()
                    attachmentsSize = attachments.size();
                }
                // read attachments.size() == 0
                attachmentsSizeZero = (attachmentsSize) == (0);
        }
        if ((dirtyFlags & 0x3l) != 0) {

                // Worked cases: a null list gives true and GONE, an empty list gives size 0 and
                // GONE, and a list of 3 items gives false and VISIBLE.
                if (attachmentsNull) {
                    // read true
                    attachmentsNullOrEmpty = true;
                } else {
                    // read attachments.size() == 0
                    attachmentsNullOrEmpty = attachmentsSizeZero;
                }
            if ((dirtyFlags & 0x3l) != 0) {
                if (attachmentsNullOrEmpty) {
                        dirtyFlags |= 0x8l;
                } else {
                        dirtyFlags |= 0x4l;
                }
            }


                // read attachments == null ? true : attachments.size() == 0 ? View.GONE : View.VISIBLE
                attachmentsVisibility = attachmentsNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3l) != 0) {

            // Runs on the same 0x3 condition as the computation above, so it never applies the
            // default 0 without a fresh result.
            this.container.setVisibility(attachmentsVisibility);
        }
    }

    public static CaseDetailsAttachments2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and returns this binding type, attaching the view to
     * root only when attachToRoot is true.
     */
    public static CaseDetailsAttachments2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil
            .<CaseDetailsAttachments2Binding>inflate(inflater, com.melretix.android.R.layout.case_details_attachments_2, root, attachToRoot, bindingComponent);
    }
    public static CaseDetailsAttachments2Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaseDetailsAttachments2Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind(), so the tag check below also
        // applies here.
        return bind(inflater.inflate(com.melretix.android.R.layout.case_details_attachments_2, null, false), bindingComponent);
    }
    public static CaseDetailsAttachments2Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CaseDetailsAttachments2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; a view from another layout, or one with no
        // tag, throws a RuntimeException naming the tag it found.
        if (!"layout/case_details_attachments_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CaseDetailsAttachments2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1l): attachments
        flag 1 (0x2l): null
        flag 2 (0x4l): attachments == null ? true : attachments.size() == 0 ? View.GONE : View.VISIBLE (false)
        flag 3 (0x8l): attachments == null ? true : attachments.size() == 0 ? View.GONE : View.VISIBLE (true)
        flag 4 (0x10l): attachments == null ? true : attachments.size() == 0 (not null)
        flag 5 (0x20l): attachments == null ? true : attachments.size() == 0 (null)
    flag mapping end*/
}
