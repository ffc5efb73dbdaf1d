/*
 * Binds one message row of a list to a MessageViewModel, the model of the message before it, and
 * the total item count. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later snapshots and clears those bits, reads only the model properties
 * whose inputs changed, and pushes text, checked state, visibility and background onto the row's
 * views. invalidateAll sets a bit that stands for every input, so the first pass after
 * construction fills every view. Instances come from the static inflate and bind factories, which
 * check the root view's layout tag before wrapping it.
 */
package com.melretix.android.databinding;

import android.view.View;

import com.melretix.android.R;

public class ListItemMessageBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps the row container's view id to slot 11 of the bindings array, so mapBindings places
        // it there by id; it is the only view whose tag the constructor leaves alone.
        sViewsWithIds.put(R.id.message_item_container, 11);
    }
    // views
    public final android.widget.CheckBox messageBestAnswer;
    public final android.widget.FrameLayout messageBestAnswerContainer;
    public final android.widget.TextView messageBodyCollapsed;
    public final android.widget.TextView messageBodyExpanded;
    public final android.view.View messageDivider;
    public final android.widget.TextView messageDraftIndicator;
    public final android.widget.LinearLayout messageItemContainer;
    public final android.widget.TextView messageName;
    public final android.widget.TextView messageTime;
    public final android.view.View ripple;
    // variables
    private com.melretix.android.presentation.mvp.model.MessageViewModel mPreviousViewModel;
    private com.melretix.android.presentation.mvp.model.MessageViewModel mViewModel;
    private int mTotalItems;
    /**
     * Bit 0x1 marks previousViewModel, 0x2 viewModel, 0x4 totalItems and 0x8 everything; higher
     * bits are set only on executeBindings' local copy to record branch outcomes. Starting at -1
     * means all bits are set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1;
    /**
     * Root frame (slot 0) and the section shown only when expanded (slot 5); both are bound but
     * not exposed as public fields.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView5;

    public ListItemMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the 12 views of the layout into an array indexed by binding slot; each
        // assignment below casts a slot to its widget type, and clearing the tag drops the marker
        // that was used to find the view.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.messageBestAnswer = (android.widget.CheckBox) bindings[8];
        this.messageBestAnswer.setTag(null);
        this.messageBestAnswerContainer = (android.widget.FrameLayout) bindings[7];
        this.messageBestAnswerContainer.setTag(null);
        this.messageBodyCollapsed = (android.widget.TextView) bindings[4];
        this.messageBodyCollapsed.setTag(null);
        this.messageBodyExpanded = (android.widget.TextView) bindings[6];
        this.messageBodyExpanded.setTag(null);
        this.messageDivider = (android.view.View) bindings[10];
        this.messageDivider.setTag(null);
        this.messageDraftIndicator = (android.widget.TextView) bindings[2];
        this.messageDraftIndicator.setTag(null);
        this.messageItemContainer = (android.widget.LinearLayout) bindings[11];
        this.messageName = (android.widget.TextView) bindings[1];
        this.messageName.setTag(null);
        this.messageTime = (android.widget.TextView) bindings[3];
        this.messageTime.setTag(null);
        this.ripple = (android.view.View) bindings[9];
        this.ripple.setTag(null);
        // setRootTag links the root back to this binding, then invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x8 rather than or-ing it is enough, because 0x8 is part of every input mask
        // executeBindings tests (0xb, 0xa and 0xc), so all views get rebound.
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen; any
        // nonzero flag, including the initial -1, means a rebind is pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable by id to its typed setter and returns false for any other id; an
        // object of the wrong type fails the cast, and a null totalItems fails when unboxed.
        boolean variableSet = true;
        switch(variableId) {
            case 33 :
                setPreviousViewModel((com.melretix.android.presentation.mvp.model.MessageViewModel) variable);
                break;
            case 45 :
                setViewModel((com.melretix.android.presentation.mvp.model.MessageViewModel) variable);
                break;
            case 42 :
                setTotalItems((Integer) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model of the preceding row and sets bit 0x1, which reaches only the
     * setMessageDivider step at the end of executeBindings; id 33 matches the one setVariable
     * accepts.
     */
    public void setPreviousViewModel(com.melretix.android.presentation.mvp.model.MessageViewModel PreviousViewModel) {
        this.mPreviousViewModel = PreviousViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public com.melretix.android.presentation.mvp.model.MessageViewModel getPreviousViewModel() {
        return mPreviousViewModel;
    }
    /**
     * Bit 0x2 drives the whole content pass in executeBindings: name, body, time, draft and
     * best-answer states, background, and the divider adapter.
     */
    public void setViewModel(com.melretix.android.presentation.mvp.model.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public com.melretix.android.presentation.mvp.model.MessageViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Bit 0x4 recomputes only the divider's visibility; it does not re-run setMessageDivider,
     * whose mask 0xb leaves out 0x4.
     */
    public void setTotalItems(int TotalItems) {
        this.mTotalItems = TotalItems;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public int getTotalItems() {
        return mTotalItems;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter racing with this pass sets
        // fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melretix.android.presentation.mvp.model.MessageViewModel previousViewModel = mPreviousViewModel;
        int viewModelIsExpandedViewGONEViewVISIBLE = 0;
        java.util.Date messageUpdatedAt = null;
        com.melretix.java.apiclient.model.Message viewModelMessage = null;
        java.lang.String stringValueMessageUpdatedAtAPI = null;
        java.lang.String stringValuestringValueMessageUpdatedAtAPITextView = null;
        int viewModelIsExpandedViewVISIBLEViewGONE = 0;
        java.lang.String messageBody = null;
        boolean viewModelisQNAAnswer = false;
        int viewModelIsDraftViewVISIBLEViewGONE = 0;
        java.lang.String viewModelName = null;
        boolean viewModelIsBestAnswer = false;
        boolean messageUpdatedAtNotNull = false;
        int viewModelQNAAnswerViewVISIBLEViewGONE = 0;
        com.melretix.android.presentation.mvp.model.MessageViewModel viewModel = mViewModel;
        boolean viewModelIsExpanded = false;
        boolean viewModelIsDraft = false;
        boolean viewModelIsExpandedQNAAnswer = false;
        int totalItemsViewVISIBLEViewGONE = 0;
        int totalItems = mTotalItems;
        boolean totalItemsInt1 = false;

        // Because 0xb covers 0xa, this reduces to a viewModel change or a full invalidation. A
        // null viewModel leaves every derived value at its default (not expanded, not draft, null
        // text), which hides the expanded section and draft marker and shows the collapsed body.
        if ((dirtyFlags & 0xbL) != 0 && (dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isExpanded
                    viewModelIsExpanded = viewModel.isExpanded();
                    // read viewModel.isDraft
                    viewModelIsDraft = viewModel.isDraft();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.isBestAnswer
                    viewModelIsBestAnswer = viewModel.isBestAnswer();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
            // Bits from 0x100 upward live only in this local copy and record which branch each
            // condition took; 0x800 marks an expanded model, which later gates reading
            // isQNAAnswer.
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelIsExpanded) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelIsDraft) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read viewModel.isExpanded ? View.GONE : View.VISIBLE
                viewModelIsExpandedViewGONEViewVISIBLE = ((viewModelIsExpanded) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.isExpanded ? View.VISIBLE : View.GONE
                viewModelIsExpandedViewVISIBLEViewGONE = ((viewModelIsExpanded) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.isDraft ? View.VISIBLE : View.GONE
                viewModelIsDraftViewVISIBLEViewGONE = ((viewModelIsDraft) ? (View.VISIBLE) : (View.GONE));

            // Body and update time come from the wrapped message only when it exists; otherwise
            // both stay null, so the body views get null text and the time label ends up empty.
            if (viewModelMessage != null) {
                // read viewModel.message.updatedAt
                messageUpdatedAt = viewModelMessage.getUpdatedAt();
                // read viewModel.message.body
                messageBody = viewModelMessage.getBody();
            }

            // read viewModel.message.updatedAt != null
            messageUpdatedAtNotNull = (messageUpdatedAt) != (null);
            // Bit 0x80 records a non-null update time and is the only condition under which the
            // date is formatted below.
            if((dirtyFlags & 0xaL) != 0) {
                if(messageUpdatedAtNotNull) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if((dirtyFlags & 0xcL) != 0) {

                // For example, 3 items gives VISIBLE for the divider, while 1 or 0 gives GONE, so
                // a single-message list shows no divider.
                if(totalItems > 1) {
                        // read totalItems > 1
                        totalItemsInt1 = true;
                } else {
                        // read totalItems > 1
                        totalItemsInt1 = false;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(totalItemsInt1) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read totalItems > 1 ? View.VISIBLE : View.GONE
                totalItemsViewVISIBLEViewGONE = ((totalItemsInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isQNAAnswer is read only for an expanded model, since a collapsed row hides the
        // best-answer container whatever that value is.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isQNAAnswer
                    viewModelisQNAAnswer = viewModel.isQNAAnswer();
                }
        }
        // Formats the update time against the root view's context only when bit 0x80 was set, so
        // DateFormatUtils is not called here with a null date.
        if ((dirtyFlags & 0x80L) != 0) {

                // read DateFormatUtils.getUpdatedSinceDate(context, viewModel.message.updatedAt)
                stringValueMessageUpdatedAtAPI = com.melretix.android.presentation.util.DateFormatUtils.getUpdatedSinceDate(getRoot().getContext(), messageUpdatedAt);
        }
        // Example: an expanded QNA answer sets 0x8000 and makes the best-answer container VISIBLE;
        // an expanded non-answer or any collapsed row gives GONE. A null update time yields an
        // empty time label.
        if ((dirtyFlags & 0xaL) != 0) {

                // read viewModel.message.updatedAt != null ? DateFormatUtils.getUpdatedSinceDate(context, viewModel.message.updatedAt) : ""
                stringValuestringValueMessageUpdatedAtAPITextView = ((messageUpdatedAtNotNull) ? (stringValueMessageUpdatedAtAPI) : (""));
                // read viewModel.isExpanded ? viewModel.isQNAAnswer : false
                viewModelIsExpandedQNAAnswer = ((viewModelIsExpanded) ? (viewModelisQNAAnswer) : (false));
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelIsExpandedQNAAnswer) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read (viewModel.isExpanded ? viewModel.isQNAAnswer : false) ? View.VISIBLE : View.GONE
                viewModelQNAAnswerViewVISIBLEViewGONE = ((viewModelIsExpandedQNAAnswer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // The collapsed body and ripple take the opposite visibility from the expanded
            // section, so only one of the two states shows at a time; the same body text goes to
            // both body views.
            if ((dirtyFlags & 0xaL) != 0) {
                com.melretix.android.presentation.util.DataBindingAdapters.setMessageBackground(this.mboundView0, viewModel);
                this.mboundView5.setVisibility(viewModelIsExpandedViewVISIBLEViewGONE);
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.messageBestAnswer, viewModelIsBestAnswer);
                this.messageBestAnswerContainer.setVisibility(viewModelQNAAnswerViewVISIBLEViewGONE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.messageBodyCollapsed, messageBody);
                this.messageBodyCollapsed.setVisibility(viewModelIsExpandedViewGONEViewVISIBLE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.messageBodyExpanded, messageBody);
                this.messageDraftIndicator.setVisibility(viewModelIsDraftViewVISIBLEViewGONE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.messageName, viewModelName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.messageTime, stringValuestringValueMessageUpdatedAtAPITextView);
                this.ripple.setVisibility(viewModelIsExpandedViewGONEViewVISIBLE);
            }
        }
        // Visibility is set before setMessageDivider runs, so when both masks match, the adapter
        // acts on a divider whose visibility was just updated.
        if ((dirtyFlags & 0xcL) != 0) {
            this.messageDivider.setVisibility(totalItemsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.melretix.android.presentation.util.DataBindingAdapters.setMessageDivider(this.messageDivider, viewModel, previousViewModel);
        }
    }
    /**
     * Inflates list_item_message under the given parent using the default binding component.
     */
    public static ListItemMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,
      android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil
          .<ListItemMessageBinding>inflate(inflater, com.melretix.android.R.layout.list_item_message, root, attachToRoot, bindingComponent);
    }
    public static ListItemMessageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then wraps the result through bind, so the tag check still
     * applies.
     */
    public static ListItemMessageBinding inflate(android.view.LayoutInflater inflater,
      android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.melretix.android.R.layout.list_item_message, null, false), bindingComponent);
    }
    public static ListItemMessageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the tag it found when the view's tag is not this layout's
     * marker string, so a binding is only built over a view tree inflated from list_item_message.
     */
    public static ListItemMessageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/list_item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemMessageBinding(bindingComponent, view);
    }
}
