/*
 * Hosts the reply form for a Q&A case: a body text field and a best-answer checkbox inflated
 * through data binding. It turns the form into a Message for its ICaseReplyCreator callback,
 * copying the id and links of the case's saved draft so the reply refers to that draft. handleSend
 * and handleResolve set isSendingDraft before notifying the callback, and that flag decides
 * whether getReply includes the best-answer value. isValid and isDraftDirty let callers check the
 * body and compare the form against the saved draft.
 */
package com.melretix.android.presentation.ui.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melretix.android.R;
import com.melretix.android.databinding.ContainerQnaReplyBinding;
import com.melretix.android.presentation.ui.interfaces.ICaseReplyCreator;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;

/**
 * Only a programmatic constructor taking a Case exists, so the view cannot be inflated from XML;
 * the annotation silences the lint check for that.
 */
@SuppressLint("ViewConstructor")
public class QnaReplyContainer extends FrameLayout implements ICaseReplyCreator, IContainer {

    private ContainerQnaReplyBinding binding;
    private Case deskCase;
    private Callback callback;

    /**
     * False until a send or resolve is requested; while false, getReply leaves the best-answer
     * field null.
     */
    @VisibleForTesting
    boolean isSendingDraft;

    public QnaReplyContainer(Context context, Case deskCase) {
        super(context);

        this.deskCase = deskCase;
        init();
    }

    //region ICaseReplyCreator Implementation

    @Override public Callback getCallback() {
        return callback;
    }

    @Override public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Fires on every attach, so a callback set before the view joins the window hears onReady; one
     * set afterwards does not get this call.
     */
    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Send the callback an event to indicate that the container is in the ready state.
        if (callback != null) {
            callback.onReady();
        }
    }

    @Override @NonNull public Message getReply() {
        final Message reply = new Message();

        final Message draft = deskCase.getEmbeddedDraft();
        if (draft != null) {
            reply.setId(draft.getId());
            reply.setLinks(draft.getLinks());
        }

        // Yields "true" or "false" only after handleSend or handleResolve, e.g. a checked box then
        // gives "true".
        reply.setIsBestAnswer(isSendingDraft ?
                Boolean.toString(binding.bestAnswer.isChecked()) : null);
        reply.setBody(binding.body.getText().toString());

        return reply;
    }

    @Override public void loadDraft(@NonNull Message reply) {
        binding.body.setText(reply.getBody());
        binding.body.setSelection(binding.body.getText().length());
        binding.bestAnswer.setChecked(reply.getIsBestAnswerBoolean());

        binding.body.postDelayed(() -> {
            // Show the soft keyboard after a short delay.
            UiUtils.showKeyboard(getContext(), binding.body);
        }, 300);
    }

    @Override public void handleSend() {
        // The flag is set before the callback so that a getReply made inside onSendReply includes
        // the best-answer value.
        isSendingDraft = true;
        if (callback != null) {
            callback.onSendReply();
        }
    }

    @Override public void handleResolve() {
        isSendingDraft = true;
        if (callback != null) {
            callback.onResolveCase();
        }
    }

    @Override public boolean isValid() {
        final boolean valid = !StringUtils.isEmpty(binding.body.getText().toString());
        if (!valid) {
            binding.body.setError(getContext().getString(R.string.validation_qna_msg_invalid));
        }
        return valid;
    }

    @Override public void setDeskCase(Case deskCase) {
        this.deskCase = deskCase;
    }

    @Override public void enableForm() {
        binding.body.setEnabled(true);
    }

    @Override public boolean isDraftDirty() {
        final Message savedDraft = deskCase.getEmbeddedDraft();
        final Message inProgressDraft = getReply();
        // Dirty when no draft is saved yet, or when the best-answer flag or the body differs from
        // the saved one.
        return savedDraft == null ||
                savedDraft.getIsBestAnswerBoolean() != inProgressDraft.getIsBestAnswerBoolean() ||
                !StringUtils.isSame(savedDraft.getBody(), inProgressDraft.getBody());
    }

    //endregion


    //region Helper Methods

    private void init() {
        // Attaches the inflated layout to this FrameLayout; it runs in the constructor because
        // every form method reads binding.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.container_qna_reply, this, true);
    }

    //endregion

}
