/*
 * Gives callers typed access to the case note screen's toolbar and note EditText. Entry is through
 * the static methods. The two-argument inflate inflates detached and hands the root to bind. The
 * root-taking inflate lets DataBindingUtil pick this class from the layout id. bind checks the
 * root's layout tag before the constructor runs. The constructor uses the id table to place the
 * toolbar and note, clears the root's tag and schedules a pass. That pass only resets mDirtyFlags,
 * which hasPendingBindings reads.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.melretix.android.R;

/**
 * Binding for the case note layout: a toolbar above the note field. It has no variables; the
 * container reads and writes the note text itself.
 */
public class ContainerCaseNoteBinding extends ViewDataBinding {
    /**
     * No included layouts, so no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the casts in the constructor; a mismatch throws
        // ClassCastException.
        sViewsWithIds.put(R.id.toolbar, 1);
        // Adding an id means raising the slot count passed to mapBindings.
        sViewsWithIds.put(R.id.note, 2);
    }

    /**
     * Private because the root has no id; it is held only to clear its tag.
     */
    private final LinearLayout mboundView0;
    public final EditText note;
    public final Toolbar toolbar;
    private long mDirtyFlags = -1L;

    public ContainerCaseNoteBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, because nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0, found by its layout tag, and the views with ids at 1 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Views found by id keep their tags; only the tagged root is cleared.
        this.mboundView0.setTag(null);
        this.note = (EditText) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        // Records this binding on the root so it can be found from the view.
        setRootTag(root);
        // Starts with a pass pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    public static ContainerCaseNoteBinding bind(View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCaseNoteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of container_case_note carries this tag; any other view is
        // rejected before the constructor casts its slots.
        if (!"layout/container_case_note_0".equals(view.getTag())) {
            // A view with no tag fails here too, since equals on null is false, and the message
            // shows "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerCaseNoteBinding(bindingComponent, view);
    }

    public static ContainerCaseNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCaseNoteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and still goes through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.container_case_note, null, false), bindingComponent);
    }

    public static ContainerCaseNoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerCaseNoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this class from the layout id and attaches to root only when
        // asked.
        return DataBindingUtil.<ContainerCaseNoteBinding>inflate(inflater, R.layout.container_case_note, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks the first pass as pending.
            mDirtyFlags = 0x1L;
        }
        // Queues the pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The synchronized read sees writes made on other threads under the same lock.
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
        // Always false; the super call registered no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Nothing to apply; clearing the flags makes hasPendingBindings false after the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
