/*
 * Binds one chat message event row: it holds the current message view model, the one before it and
 * the item count, and pushes them into the body text, the time text and the divider. Each setter
 * stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and recomputes only the views whose inputs were marked.
 * invalidateAll sets bit 0x8, which all three input masks (0xb, 0xa, 0xc) include, so it forces a
 * full pass; the constructor calls it so the first pass fills every view. The static bind methods
 * check the layout's root tag before building a binding.
 */
package com.melretix.android.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melretix.android.R;
import com.melretix.android.presentation.mvp.model.MessageViewModel;
import com.melretix.android.presentation.util.DateFormatUtils;
import com.melretix.java.apiclient.model.Message;

public class ListItemChatMessageEventBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here with their slot in the
        // bindings array, so the message container is found by id at slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_item_container, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView messageBody;
    @NonNull
    public final android.view.View messageDivider;
    @NonNull
    public final android.widget.LinearLayout messageItemContainer;
    @NonNull
    public final android.widget.TextView messageTime;
    // variables
    private MessageViewModel mPreviousViewModel;
    private MessageViewModel mViewModel;
    private int mTotalItems;

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // dirty flag bits: 0x1 previousViewModel, 0x2 viewModel, 0x4 totalItems, 0x8 invalidateAll
    private  long mDirtyFlags = -1;

    public ListItemChatMessageEventBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // mapBindings fills 5 slots: 0 the root frame, 1 the body, 2 the time, 3 the divider and 4
        // the container found by id. The tagged views have their tags cleared below; the
        // container's tag is not touched.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.messageBody = (android.widget.TextView) bindings[1];
        this.messageBody.setTag(null);
        this.messageDivider = (android.view.View) bindings[3];
        this.messageDivider.setTag(null);
        this.messageItemContainer = (android.widget.LinearLayout) bindings[4];
        this.messageTime = (android.widget.TextView) bindings[2];
        this.messageTime.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the all-ones starting value of mDirtyFlags with just the invalidate bit 0x8 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 33, 45 and 42 map to previousViewModel, viewModel and totalItems, and any other id
        // returns false. An object of the wrong type fails on the cast, and a null for totalItems
        // fails when the Integer is unboxed.
        switch (variableId) {
            case 33 :
                setPreviousViewModel((MessageViewModel) variable);
                break;
            case 45 :
                setViewModel((MessageViewModel) variable);
                break;
            case 42 :
                setTotalItems((Integer) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setPreviousViewModel(@Nullable MessageViewModel PreviousViewModel) {
        this.mPreviousViewModel = PreviousViewModel;
        synchronized(this) {
            // Bit 0x1 is covered only by mask 0xb, so changing just the previous model reruns
            // setMessageDivider but leaves both texts alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public MessageViewModel getPreviousViewModel() {
        return mPreviousViewModel;
    }

    public void setViewModel(@Nullable MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in both 0xa and 0xb, so a new view model refreshes both texts and also
            // reruns the divider adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    public void setTotalItems(int TotalItems) {
        this.mTotalItems = TotalItems;
        synchronized(this) {
            // Bit 0x4 falls only in 0xc, so a new count recomputes only the divider visibility.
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
        long dirtyFlags = 0;
        // The copy and the clear happen in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MessageViewModel previousViewModel = mPreviousViewModel;
        MessageViewModel viewModel = mViewModel;
        Message message;
        java.lang.String messageBodyText = null;
        java.lang.String updatedSinceText = null;
        java.util.Date messageUpdatedAt = null;
        java.lang.String messageTimeString = null;
        boolean dateNotNull = false;
        int messageDividerVisibility = 0;
        int totalItems = mTotalItems;
        boolean totalItemsGt1 = false;

        // 0xa lies inside 0xb, so this block runs exactly when the view model bit or the
        // invalidate bit is set. Example: flags 0x1 give 0x1 & 0xa == 0, so the body and the time
        // are skipped.
        if ((dirtyFlags & 0xbL) != 0 && (dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                message = viewModel.getMessage();
            } else {
                message = null;
            }

            // A null view model, or one with no message, leaves both the body text and the date
            // null, and the null date later yields an empty time text.
            if (message != null) {
                messageUpdatedAt = message.getUpdatedAt();
                messageBodyText = message.getBody();
            }

            dateNotNull = messageUpdatedAt != null;
            // Records which way the date check went: 0x80 means a date exists and the relative
            // time must be formatted, and 0x40 means there is no date.
            if((dirtyFlags & 0xaL) != 0) {
                if(dateNotNull) {
                        dirtyFlags |= 0x80L;
                }
                    else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            totalItemsGt1 = totalItems > 1;
            if((dirtyFlags & 0xcL) != 0) {
                if(totalItemsGt1) {
                        dirtyFlags |= 0x20L;
                }
                    else {
                        dirtyFlags |= 0x10L;
                }
            }

            // the divider only shows when there is more than one item
            messageDividerVisibility = totalItemsGt1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // This is reached only with a non-null date, because 0x80 is set only when dateNotNull was
        // true earlier in this pass.
        if ((dirtyFlags & 0x80L) != 0) {
            updatedSinceText = DateFormatUtils.getUpdatedSinceDate(getRoot().getContext(), messageUpdatedAt);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            if(dateNotNull) {
                messageTimeString = updatedSinceText;
            }
             else {
                // With no update date, the time view gets an empty string.
                messageTimeString = "";
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.messageBody, messageBodyText);
            TextViewBindingAdapter.setText(this.messageTime, messageTimeString);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.messageDivider.setVisibility(messageDividerVisibility);
        }
        // This runs after the visibility call above, so on a full rebind (0x8 hits both 0xc and
        // 0xb) whatever the adapter does to the divider is applied last.
        if ((dirtyFlags & 0xbL) != 0) {
            com.melretix.android.presentation.util.DataBindingAdapters.setMessageDivider(this.messageDivider, viewModel, previousViewModel);
        }
    }
    @NonNull
    public static ListItemChatMessageEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default-component overloads delegate to the forms that take an explicit
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemChatMessageEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemChatMessageEventBinding>inflate(inflater, R.layout.list_item_chat_message_event, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemChatMessageEventBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemChatMessageEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then builds the binding through the
        // tag-checking bind.
        return bind(inflater.inflate(R.layout.list_item_chat_message_event, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemChatMessageEventBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemChatMessageEventBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted; any other view
        // throws a RuntimeException that names the tag it found.
        if (!"layout/list_item_chat_message_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemChatMessageEventBinding(bindingComponent, view);
    }

}
