/*
 * Binds the container_email_reply form and exposes the from spinner and its label, the to, cc,
 * bcc, subject and body fields, the expand and collapse button and the email_reply_more_frame
 * LinearLayout as public fields. The ScrollView root is public too, as formLayout. The static
 * table maps nine ids to slots 1 to 9, and the constructor reads them back with the expected
 * types, stores the binding on the root and schedules one pass that only clears the dirty flag.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melretix.android.R;

/**
 * Binding for the email reply form. It has no variables, so it only exposes the views by id; the
 * scrolling root is the form layout, and the cc/bcc frame starts collapsed.
 */
public class ContainerEmailReplyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot here must match the index the constructor reads, for example
        // expand_collapse_header_button at 3, read as an ImageButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.from_label, 1);
        sViewsWithIds.put(R.id.from, 2);
        sViewsWithIds.put(R.id.expand_collapse_header_button, 3);
        sViewsWithIds.put(R.id.to, 4);
        sViewsWithIds.put(R.id.email_reply_more_frame, 5);
        sViewsWithIds.put(R.id.cc, 6);
        sViewsWithIds.put(R.id.bcc, 7);
        sViewsWithIds.put(R.id.subject, 8);
        sViewsWithIds.put(R.id.body, 9);
    }

    public final EditText bcc;
    public final EditText body;
    public final EditText cc;
    public final LinearLayout emailReplyMoreFrame;
    public final ImageButton expandCollapseHeaderButton;
    /**
     * Public, so callers reach the root ScrollView without casting getRoot().
     */
    public final ScrollView formLayout;
    public final Spinner from;
    public final TextView fromLabel;
    public final EditText subject;
    public final EditText to;
    /**
     * Replaced by 0x1 when the constructor calls invalidateAll; nonzero means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ContainerEmailReplyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        // 10 slots: the root at 0, found by its layout tag, and the views with ids at 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the view under that id has another type, for
        // example if bcc (slot 7) were not an EditText.
        this.bcc = (EditText) bindings[7];
        this.body = (EditText) bindings[9];
        this.cc = (EditText) bindings[6];
        this.emailReplyMoreFrame = (LinearLayout) bindings[5];
        this.expandCollapseHeaderButton = (ImageButton) bindings[3];
        this.formLayout = (ScrollView) bindings[0];
        // Clearing the layout tag makes a second bind on this root fail the tag check.
        this.formLayout.setTag(null);
        this.from = (Spinner) bindings[2];
        this.fromLabel = (TextView) bindings[1];
        this.subject = (EditText) bindings[8];
        this.to = (EditText) bindings[4];
        // Stores the binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    public static ContainerEmailReplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerEmailReplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of container_email_reply carries this tag; any other view is
        // rejected before the constructor casts its slots.
        if (!"layout/container_email_reply_0".equals(view.getTag())) {
            // The message ends with the tag that was found, for example null for an untagged view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerEmailReplyBinding(bindingComponent, view);
    }

    public static ContainerEmailReplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerEmailReplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attach, so the ScrollView's parent-dependent layout attributes are not
        // applied.
        return bind(inflater.inflate(R.layout.container_email_reply, null, false), bindingComponent);
    }

    public static ContainerEmailReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerEmailReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding from the layout id; with attachToRoot true, the
        // form is also added to root.
        return DataBindingUtil.<ContainerEmailReplyBinding>inflate(inflater, R.layout.container_email_reply, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks the first pass as pending.
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and only schedules the pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the 0x1 set by invalidateAll.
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
        // No observables are registered, so no change here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Shares the lock with invalidateAll, so a mark made during the pass is either cleared
        // here or set afterwards, and in the second case its own requestRebind schedules another
        // pass.
        synchronized (this) {
            // Nothing to apply; clearing the flags makes hasPendingBindings false after the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
