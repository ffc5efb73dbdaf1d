/*
 * Binds a message-info dialog layout to a MessageViewModel: the model's message supplies from, to,
 * cc and bcc text plus a formatted creation time, and each of the four address rows is hidden when
 * StringUtils.isEmpty reports its text empty. setModel or setVariable stores the model, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the dirty bits, reads
 * the message once and pushes text and visibility to the views. Instances come from the static
 * inflate and bind methods, which build the binding over a newly inflated or an existing view
 * tree.
 */
package com.melretix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.presentation.mvp.model.MessageViewModel;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.java.apiclient.model.Message;

import java.text.DateFormat;
import java.util.Date;

public class DialogMessageInfoBinding extends ViewDataBinding {
    /**
     * No included layouts, so null goes to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find views by id as well as by tag; here the time container lands in slot
     * 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.message_info_time_container, 10);
    }
    // views
    public final LinearLayout messageInfoBccContainer;
    public final LinearLayout messageInfoCcContainer;
    public final LinearLayout messageInfoFromContainer;
    /**
     * Found by id at slot 10, so unlike the other views it gets no setTag(null) and no visibility
     * binding.
     */
    public final LinearLayout messageInfoTimeContainer;
    public final LinearLayout messageInfoToContainer;
    private final LinearLayout rootLayout;
    private final TextView fromText;
    private final TextView toText;
    private final TextView ccText;
    private final TextView bccText;
    private final TextView timeText;
    // variables
    private MessageViewModel mModel;

    /**
     * Maps the root's slots into fields, clears the tag on each view found by tag, tags the root,
     * then calls invalidateAll so the first pass binds everything.
     */
    public DialogMessageInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 11 must cover the highest slot used, 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.messageInfoBccContainer = (LinearLayout) bindings[7];
        this.messageInfoBccContainer.setTag(null);
        this.messageInfoCcContainer = (LinearLayout) bindings[5];
        this.messageInfoCcContainer.setTag(null);
        this.messageInfoFromContainer = (LinearLayout) bindings[1];
        this.messageInfoFromContainer.setTag(null);
        this.messageInfoTimeContainer = (LinearLayout) bindings[10];
        this.messageInfoToContainer = (LinearLayout) bindings[3];
        this.messageInfoToContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fromText = (TextView) bindings[2];
        this.fromText.setTag(null);
        this.toText = (TextView) bindings[4];
        this.toText.setTag(null);
        this.ccText = (TextView) bindings[6];
        this.ccText.setTag(null);
        this.bccText = (TextView) bindings[8];
        this.bccText.setTag(null);
        this.timeText = (TextView) bindings[9];
        this.timeText.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; invalidateAll narrows them to 0x2,
        // which still passes the 0x3 test in executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing, which drops a pending 0x1; both bits lead to the same full
     * recomputation, so the pass is unchanged.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setModel or invalidateAll until executeBindings clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 27 is accepted; its value must be a MessageViewModel or null, else
            // the cast throws ClassCastException. Any other id returns false and changes nothing.
            case 27 :
                setModel((MessageViewModel) variable);
                return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    /**
     * Views are not touched here; they update only when executeBindings runs. Example: right after
     * construction the flags are 0x2, and setModel makes them 0x3.
     */
    public void setModel(MessageViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Returns the last model set, which may be null.
     */
    public MessageViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so that a setModel arriving during this pass sets fresh
        // bits and is bound on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelMessageFrom = null;
        String modelMessageTo = null;
        String modelMessageBcc = null;
        boolean stringUtilsIsEmptyModelMessageBcc = false;
        boolean stringUtilsIsEmptyModelMessageTo = false;
        Date modelMessageCreatedAt = null;
        String modelMessageCc = null;
        boolean stringUtilsIsEmptyModelMessageFrom = false;
        Message modelMessage = null;
        boolean stringUtilsIsEmptyModelMessageCc = false;
        String dateFormatGetDateTimeInstanceFormatModelMessageCreatedAt = null;
        // Reads the field once so every value in this pass comes from the same model.
        MessageViewModel model = mModel;
        int messageInfoFromContainerVisibilityModelMessageToModelMessageBccModelMessageFrom = 0;
        int messageInfoToContainerVisibilityModelMessageToModelMessageBccModelMessageFrom = 0;
        int messageInfoBccContainerVisibilityModelMessageToModelMessageBccModelMessageFrom = 0;
        int messageInfoCcContainerVisibilityModelMessageToModelMessageBccModelMessageFrom = 0;


        // Bit 0x1 (model set) or 0x2 (invalidateAll) both recompute every value; with neither set,
        // the locals keep their defaults.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.message
                    modelMessage = model.getMessage();
                }


                // With a null model or null message all five values stay null, and null is what
                // reaches the text views.
                if (modelMessage != null) {
                    // read model.message.from
                    modelMessageFrom = modelMessage.getFrom();
                    // read model.message.to
                    modelMessageTo = modelMessage.getTo();
                    // read model.message.bcc
                    modelMessageBcc = modelMessage.getBcc();
                    // read model.message.createdAt
                    modelMessageCreatedAt = modelMessage.getCreatedAt();
                    // read model.message.cc
                    modelMessageCc = modelMessage.getCc();
                }
                // read StringUtils.isEmpty(model.message.bcc)
                stringUtilsIsEmptyModelMessageBcc = StringUtils.isEmpty(modelMessageBcc);
                // read StringUtils.isEmpty(model.message.to)
                stringUtilsIsEmptyModelMessageTo = StringUtils.isEmpty(modelMessageTo);
                // read StringUtils.isEmpty(model.message.from)
                stringUtilsIsEmptyModelMessageFrom = StringUtils.isEmpty(modelMessageFrom);
                // read DateFormat.getDateTimeInstance().format(model.message.createdAt)
                dateFormatGetDateTimeInstanceFormatModelMessageCreatedAt = (modelMessageCreatedAt != null) ? DateFormat.getDateTimeInstance().format(modelMessageCreatedAt) : null;
                // read StringUtils.isEmpty(model.message.cc)
                stringUtilsIsEmptyModelMessageCc = StringUtils.isEmpty(modelMessageCc);
        // Marks in the local snapshot which branch each row took: bcc 0x20 empty or 0x10 not, to
        // 0x200 or 0x100, from 0x8 or 0x4, cc 0x80 or 0x40.
        if((dirtyFlags & 0x3L) != 0) {
            if(stringUtilsIsEmptyModelMessageBcc) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(stringUtilsIsEmptyModelMessageTo) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(stringUtilsIsEmptyModelMessageFrom) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(stringUtilsIsEmptyModelMessageCc) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
                // read StringUtils.isEmpty(model.message.bcc) ? View.GONE : View.VISIBLE
                messageInfoBccContainerVisibilityModelMessageToModelMessageBccModelMessageFrom = ((stringUtilsIsEmptyModelMessageBcc) ? (View.GONE) : (View.VISIBLE));
                // read StringUtils.isEmpty(model.message.to) ? View.GONE : View.VISIBLE
                messageInfoToContainerVisibilityModelMessageToModelMessageBccModelMessageFrom = ((stringUtilsIsEmptyModelMessageTo) ? (View.GONE) : (View.VISIBLE));
                // read StringUtils.isEmpty(model.message.from) ? View.GONE : View.VISIBLE
                messageInfoFromContainerVisibilityModelMessageToModelMessageBccModelMessageFrom = ((stringUtilsIsEmptyModelMessageFrom) ? (View.GONE) : (View.VISIBLE));
                // read StringUtils.isEmpty(model.message.cc) ? View.GONE : View.VISIBLE
                messageInfoCcContainerVisibilityModelMessageToModelMessageBccModelMessageFrom = ((stringUtilsIsEmptyModelMessageCc) ? (View.GONE) : (View.VISIBLE));
        }
        // Same test as above, so the views are written only after the values were recomputed;
        // otherwise the defaults, null text and visibility 0 (View.VISIBLE), would overwrite them.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.fromText, modelMessageFrom);
            TextViewBindingAdapter.setText(this.toText, modelMessageTo);
            TextViewBindingAdapter.setText(this.ccText, modelMessageCc);
            TextViewBindingAdapter.setText(this.bccText, modelMessageBcc);
            // Null when createdAt is null; otherwise DateFormat.getDateTimeInstance formats it in
            // the default locale's default date and time style.
            TextViewBindingAdapter.setText(this.timeText, dateFormatGetDateTimeInstanceFormatModelMessageCreatedAt);
            // Example: an empty bcc gives GONE and hides the whole row, label included; a
            // non-empty one gives VISIBLE.
            this.messageInfoBccContainer.setVisibility(messageInfoBccContainerVisibilityModelMessageToModelMessageBccModelMessageFrom);
            this.messageInfoCcContainer.setVisibility(messageInfoCcContainerVisibilityModelMessageToModelMessageBccModelMessageFrom);
            this.messageInfoFromContainer.setVisibility(messageInfoFromContainerVisibilityModelMessageToModelMessageBccModelMessageFrom);
            this.messageInfoToContainer.setVisibility(messageInfoToContainerVisibilityModelMessageToModelMessageBccModelMessageFrom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static DialogMessageInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogMessageInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil maps R.layout.dialog_message_info to this binding type and calls the
        // constructor through it.
        return DataBindingUtil.<DialogMessageInfoBinding>inflate(inflater, R.layout.dialog_message_info, root, attachToRoot, bindingComponent);
    }

    public static DialogMessageInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogMessageInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the root-tag check
        // applies.
        return bind(inflater.inflate(R.layout.dialog_message_info, null, false), bindingComponent);
    }

    public static DialogMessageInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogMessageInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string, so a view from another layout, or one with
        // a null tag, fails here with a RuntimeException rather than with a bad cast in the
        // constructor.
        if (!"layout/dialog_message_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMessageInfoBinding(bindingComponent, view);
    }
}
