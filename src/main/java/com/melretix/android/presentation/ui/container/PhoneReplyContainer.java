/*
 * Phone-call reply form for a case: a body field and a spinner choosing incoming or outgoing,
 * built in the constructor through data binding. getReply turns the current form into a Message
 * that keeps the saved draft's id and links when the case has one, and isDraftDirty compares that
 * message with the saved draft. loadDraft fills the form from a draft, and the callback is told
 * when the view is attached and when send or resolve is requested.
 */
package com.melretix.android.presentation.ui.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melretix.android.R;
import com.melretix.android.databinding.ContainerPhoneReplyBinding;
import com.melretix.android.presentation.mvp.model.MessageDirectionWrapper;
import com.melretix.android.presentation.ui.adapters.SimpleSpinnerAdapter;
import com.melretix.android.presentation.ui.interfaces.ICaseReplyCreator;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.MessageDirection;

import java.util.Arrays;
import java.util.List;

/**
 * Container used to display and capture data for phone case messages.
 */
@SuppressLint("ViewConstructor")
public class PhoneReplyContainer extends FrameLayout implements ICaseReplyCreator, IContainer {

    private ContainerPhoneReplyBinding binding;

    /**
     * Case whose embedded draft supplies the id, links and saved values; it can be replaced
     * through setDeskCase.
     */
    private Case deskCase;

    private Callback callback;

    private List<MessageDirectionWrapper> directions;

    public PhoneReplyContainer(Context context, Case deskCase) {
        super(context);
        this.deskCase = deskCase;

        // Spinner order is incoming first, so that entry is selected until a draft chooses
        // otherwise.
        directions = Arrays.asList(
                MessageDirectionWrapper.IN,
                MessageDirectionWrapper.OUT
        );
        init();
    }

    @Override
    public Callback getCallback() {
        return callback;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Let the callback know everything for the reply is ready.
        if (callback != null) { callback.onReady(); }
    }

    @NonNull
    @Override
    public Message getReply() {
        Message message = new Message();
        Message draft = deskCase.getEmbeddedDraft();
        // With a saved draft, its id and links are copied so the reply refers to that draft;
        // without one they are left as the new Message sets them.
        if (draft != null) {
            message.setId(draft.getId());
            message.setLinks(draft.getLinks());
        }
        // The cast holds because the spinner's adapter is built only from MessageDirectionWrapper
        // values.
        message.setDirection(((MessageDirectionWrapper) binding.direction.getSelectedItem()).getDirection());
        message.setBody(binding.body.getText().toString());
        return message;
    }

    @Override
    public void loadDraft(@NonNull Message draft) {
        binding.body.setText(draft.getBody());
        // Puts the cursor after the loaded text.
        binding.body.setSelection(binding.body.getText().length());

        // Selects the first spinner entry whose direction matches the draft's; with no match the
        // current selection stays.
        for (int i = 0; i < binding.direction.getAdapter().getCount(); i++) {

            MessageDirectionWrapper direction =
                    (MessageDirectionWrapper) binding.direction.getAdapter().getItem(i);
            if (direction.getDirection() == draft.getDirection()) {
                binding.direction.setSelection(i);
                break;
            }
        }

        // Posted on the body field, so the keyboard is shown on the UI thread after a 300 ms
        // delay.
        binding.body.postDelayed(
                () -> UiUtils.showKeyboard(getContext(), binding.body),
                300
        );
    }

    @Override
    public void handleSend() {
        if (callback != null) callback.onSendReply();
    }

    @Override
    public void handleResolve() {
        if (callback != null) callback.onResolveCase();
    }

    @Override
    public boolean isValid() {
        // An empty body fails and puts the validation message on the field.
        boolean valid = !StringUtils.isEmpty(binding.body.getText().toString());
        if (!valid) binding.body.setError(getContext().getString(R.string.validation_phone_msg_invalid));
        return valid;
    }

    @Override
    public void setDeskCase(Case deskCase) {
        this.deskCase = deskCase;
    }

    @Override
    public void enableForm() {
        // Only the body is enabled; the direction spinner is left as it is.
        binding.body.setEnabled(true);
    }

    @Override
    public boolean isDraftDirty() {
        Message savedDraft = deskCase.getEmbeddedDraft();
        Message inProgressDraft = getReply();
        // Example: a saved IN draft with body "hi" and a form set to IN with "hi" gives false;
        // switching to OUT, editing the body, or having no saved draft gives true.
        return savedDraft == null || savedDraft.getDirection() != inProgressDraft.getDirection() ||
                !StringUtils.isSame(savedDraft.getBody(), inProgressDraft.getBody());
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.container_phone_reply, this, true);
        binding.direction.setAdapter(new DirectionAdapter(getContext(), directions));
    }

    private static class DirectionAdapter extends SimpleSpinnerAdapter<MessageDirectionWrapper> {

        /**
         * Constructs a new {@link SimpleSpinnerAdapter} for the given
         * <code>context</code> and a list of <code>data</code> it is
         * supposed to host.
         *
         * @param context The current context.
         * @param data The data that this adapter is supposed to display.
         */
        public DirectionAdapter(Context context, List<MessageDirectionWrapper> data) {
            super(context, data);
        }

        @Override
        public String getText(int position) {
            // Any direction other than IN is labeled as an outgoing call.
            return getItem(position).getDirection() == MessageDirection.IN ?
                    getContext().getString(R.string.label_incoming_call) :
                    getContext().getString(R.string.label_outgoing_call);
        }
    }
}
