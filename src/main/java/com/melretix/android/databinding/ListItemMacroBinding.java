/*
 * Binds one macro list row to a MacroViewModel, showing its name, whether it is expanded and
 * whether it shows a divider. setMacroViewModel stores the model, sets bit 0x1 in mDirtyFlags
 * under the instance lock and asks for a rebind. Whenever bit 0x1 or the invalidate bit 0x2 is
 * set, executeBindings takes and clears the flags, reads the model once and rewrites every bound
 * view. The static inflate and bind methods all reach the constructor, which marks everything
 * dirty so the first pass always fills the row.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.melretix.android.R;
import com.melretix.android.presentation.mvp.model.MacroViewModel;

public class ListItemMacroBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.view.View listDivider;
    public final android.widget.TextView macro;
    private final android.widget.FrameLayout mboundView0;
    // variables
    private MacroViewModel mMacroViewModel;
    // dirty bits: 0x1 macroViewModel, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ListItemMacroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots hold the root frame at 0, the macro text at 1 and the divider at 2, matching
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listDivider = (android.view.View) bindings[2];
        this.listDivider.setTag(null);
        this.macro = (android.widget.TextView) bindings[1];
        this.macro.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, because every test in executeBindings uses mask
                // 0x3.
                mDirtyFlags = 0x2L;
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
        // Only id 26 is handled, the same id that setMacroViewModel reports. Any other id returns
        // false and leaves the row unchanged.
        switch(variableId) {
            case 26 :
                setMacroViewModel((MacroViewModel) variable);
                return true;
        }
        return false;
    }

    public void setMacroViewModel(MacroViewModel macroViewModel) {
        this.mMacroViewModel = macroViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public MacroViewModel getMacroViewModel() {
        return mMacroViewModel;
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
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null: no text, size 15, gray
        // text, the default typeface and a hidden divider.
        boolean isExpanded = false;
        java.lang.String macroMacroViewModelName = null;
        com.melretix.android.presentation.mvp.model.MacroViewModel macroViewModel = mMacroViewModel;
        int macroMacroViewModelIsExpandedTextSize16textSize15 = 0;
        android.graphics.Typeface macroMacroViewModelIsExpandedBoldTypeface = null;
        boolean macroViewModelShowDivider = false;
        int macroMacroViewModelIsExpandedColorTextBlueColorTextGray = 0;
        int macroMacroViewModelShowDividerViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // isExpanded and name are read as fields and showDivider through its method, once
                // per pass. Because onFieldChange always returns false, later changes inside the
                // model reach the row only when setMacroViewModel or invalidateAll runs again.
                if (macroViewModel != null) {
                    // read macroViewModel.isExpanded
                    isExpanded = macroViewModel.isExpanded;
                    // read macroViewModel.name
                    macroMacroViewModelName = macroViewModel.name;
                    // read macroViewModel.showDivider
                    macroViewModelShowDivider = macroViewModel.showDivider();
                }
            // The branch bits from 0x4 upward are set only on the local copy and are never written
            // back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(isExpanded) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(macroViewModelShowDivider) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read macroViewModel.isExpanded ? 16 : 15
                macroMacroViewModelIsExpandedTextSize16textSize15 = isExpanded ? 16 : 15;
                // read macroViewModel.isExpanded ? @color/text_blue : @color/text_gray
                macroMacroViewModelIsExpandedColorTextBlueColorTextGray = isExpanded ? getColorFromResource(macro, R.color.text_blue) : getColorFromResource(macro, R.color.text_gray);
                // read macroViewModel.isExpanded ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT
                macroMacroViewModelIsExpandedBoldTypeface = isExpanded ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
                // read macroViewModel.showDivider ? View.VISIBLE : View.GONE
                macroMacroViewModelShowDividerViewVISIBLEViewGONE = macroViewModelShowDivider ? View.VISIBLE : View.GONE;
        }
        // Example: an expanded model whose showDivider() is true gives size 16, text_blue, bold
        // and a VISIBLE divider. A collapsed model whose showDivider() is false gives size 15,
        // text_gray, the default typeface and a GONE divider.
        if ((dirtyFlags & 0x3L) != 0) {
            this.listDivider.setVisibility(macroMacroViewModelShowDividerViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.macro, macroMacroViewModelName);
            // The color was resolved through the macro view, so it comes from that view's
            // resources.
            this.macro.setTextColor(macroMacroViewModelIsExpandedColorTextBlueColorTextGray);
            // TextView.setTextSize(float) reads the number as scaled pixels, so 16 and 15 follow
            // the user's font scale.
            this.macro.setTextSize(macroMacroViewModelIsExpandedTextSize16textSize15);
            this.macro.setTypeface(macroMacroViewModelIsExpandedBoldTypeface);
            // Runs after the text and style are set, on every rebind, and receives the model even
            // when it is null.
            com.melretix.android.presentation.ui.adapters.MacroListAdapter.getFolderIndicator(this.macro, macroViewModel);
        }
    }
    /**
     * Inflates and binds a view.
     */
    public static ListItemMacroBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMacroBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemMacroBinding>inflate(inflater, com.melretix.android.R.layout.list_item_macro, parent, attachToParent, bindingComponent);
    }
    public static ListItemMacroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMacroBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes through bind, so the root must carry this layout's
        // tag.
        return bind(inflater.inflate(com.melretix.android.R.layout.list_item_macro, null, false), bindingComponent);
    }
    public static ListItemMacroBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMacroBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag string and throws before the
        // constructor's casts can run.
        if (!"layout/list_item_macro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemMacroBinding(bindingComponent, view);
    }
}
