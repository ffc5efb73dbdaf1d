/*
 * Gives callers typed access to a toolbar and an ArticleListView that are inflated together into a
 * parent. Neither view is found by id: mapBindings takes both from the merge roots by their layout
 * tags, the toolbar in slot 0 and the list in slot 1. The constructor casts them, clears both
 * tags, records the binding on every root and schedules a pass. That pass only resets mDirtyFlags,
 * the state hasPendingBindings reads.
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

import com.melretix.android.R;
import com.melretix.android.sdk.widget.ArticleListView;

/**
 * Binding for container_article_list, a merge layout with two root views: the toolbar and the help
 * SDK's article list below it. roots[0] serves as the binding root. It has no variables.
 */
public class ContainerArticleListBinding extends ViewDataBinding {
    /**
     * No included layouts, so no nested bindings are created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Every view is a root of the merge and is found by its tag, not by id.
    private static final SparseIntArray sViewsWithIds = null;

    public final ArticleListView articleListView;
    public final Toolbar toolbar;
    private long mDirtyFlags = -1L;

    /**
     * The merge inflates to several root views; the first acts as the binding root, and the views
     * are matched over all of the roots.
     */
    public ContainerArticleListBinding(DataBindingComponent bindingComponent, View[] roots) {
        // roots must not be empty; the 0 means nothing is observed.
        super(bindingComponent, roots[0], 0);
        // Slots: toolbar 0, articleListView 1.
        final Object[] bindings = mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds);
        // The slot order must match the cast types, or a ClassCastException follows.
        this.articleListView = (ArticleListView) bindings[1];
        this.articleListView.setTag(null);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        // Tags every root, not just the first.
        setRootTag(roots);
        // Leaves a pass pending until executeBindings runs.
        invalidateAll();
    }

    public static ContainerArticleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerArticleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // A merge layout inflates only with a non-null root and attachToRoot true, as
        // LayoutInflater requires.
        return DataBindingUtil.<ContainerArticleListBinding>inflate(inflater, R.layout.container_article_list, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks the first pass as pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock pairs with the writes in invalidateAll and executeBindings.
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
        // Always false, since no observed fields were registered.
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
