/*
 * An Android view that holds an email reply form for a case and reports send, resolve and ready
 * events through a callback. The constructor inflates a data-bound layout, and every method
 * reaches the form's views through that binding. getReply builds a Message from the current field
 * values and the mailbox chosen in the spinner, and isDraftDirty compares that Message with the
 * case's embedded draft. loadDraft walks the spinner's adapter, so setOutboundMailboxes must be
 * called before it.
 */
package com.melretix.android.presentation.ui.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melretix.android.R;
import com.melretix.android.databinding.ContainerEmailReplyBinding;
import com.melretix.android.presentation.ui.interfaces.ICaseReplyCreator;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.MessageLinks;
import com.melretix.java.apiclient.model.OutboundMailbox;

import java.util.List;

/**
 * Created only from code, with a case. The lint suppression covers the missing XML-inflation
 * constructor.
 */
@SuppressLint("ViewConstructor")
@SuppressWarnings({"WeakerAccess","unused"})
public class EmailReplyContainer extends FrameLayout implements ICaseReplyCreator, IContainer {
    // Assigned once in init. Every field read and write goes through it.
    private ContainerEmailReplyBinding binding;
    private Callback callback;

    // The source of the saved draft that getReply and isDraftDirty read. setDeskCase can replace
    // it after construction.
    private Case deskCase;

    public EmailReplyContainer(Context context, Case deskCase) {
        super(context);
        this.deskCase = deskCase;
        // Inflates and attaches the layout. Every other method dereferences binding, so this must
        // run during construction.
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
        // onReady fires only if a callback was set before attachment. A callback set later never
        // receives it.
        if(callback != null) {
            callback.onReady();
        }
    }

    @NonNull
    @Override
    public Message getReply() {
        Message reply = new Message();

        Message draft = deskCase.getEmbeddedDraft();
        // Carrying over the draft's id and links ties this reply to the saved draft rather than to
        // a new message. The links are copied, so the mailbox chosen below leaves the saved draft
        // as it is.
        if(draft != null) {
            reply.setId(draft.getId());
            reply.setLinks(new MessageLinks(draft.getLinks()));
        }

        // Each field is read as text, so an empty field gives an empty string.
        reply.setTo(binding.to.getText().toString());
        reply.setCc(binding.cc.getText().toString());
        reply.setBcc(binding.bcc.getText().toString());
        reply.setSubject(binding.subject.getText().toString());
        reply.setBody(binding.body.getText().toString());

        // With no mailboxes in the spinner, the reply keeps no from address and no outbound
        // mailbox link of its own.
        if(binding.from.getCount() > 0) {
            OutboundMailbox mailbox = (OutboundMailbox) binding.from.getSelectedItem();
            if (mailbox != null) {
                // Writes into the reply's own links object.
                reply.getLinks().setOutboundMailbox(mailbox.getSelfLink());
                reply.setFrom(mailbox.getFromEmail());
            }
        }

        return reply;
    }

    @Override
    public void loadDraft(@NonNull Message draft) {
        binding.to.setText(draft.getTo());
        binding.cc.setText(draft.getCc());
        binding.bcc.setText(draft.getBcc());
        binding.subject.setText(draft.getSubject());
        binding.body.setText(draft.getBody());
        // Puts the cursor after the last character of the loaded body.
        binding.body.setSelection(binding.body.getText().length());


        // Selects the first mailbox whose id matches the draft's. If none matches, the spinner
        // keeps its current selection.
        for(int i = 0; i < binding.from.getAdapter().getCount(); i++) {
            OutboundMailbox mailbox = (OutboundMailbox) binding.from.getAdapter().getItem(i);

            if (mailbox.getId() == draft.getOutboundMailboxId()) {
                binding.from.setSelection(i);
                break;
            }
        }

        // The keyboard is shown 300 ms later through the body view's message queue, not while the
        // fields are still being filled.
        binding.body.postDelayed(() -> UiUtils.showKeyboard(getContext(), binding.body), 300);
    }

    @Override
    public void handleSend() {
        if(callback != null) {
            callback.onSendReply();
        }
    }

    @Override
    public void handleResolve() {
        if(callback != null) {
            callback.onResolveCase();
        }
    }

    @Override
    public boolean isValid() {
        // The && short-circuits. An empty body returns false before To is checked, so only the
        // body error shows even if To is also empty.
        return validateBody(binding.body) && validateRequiredEmail(binding.to);
    }

    @Override
    public void setDeskCase(Case deskCase) {
        this.deskCase = deskCase;
    }

    @Override
    public void enableForm() {
        // Only the body is re-enabled. The other fields keep their current state.
        binding.body.setEnabled(true);
    }

    @Override
    public boolean isDraftDirty() {
        Message savedDraft = this.deskCase.getEmbeddedDraft();
        Message inProgressDraft = getReply();

        // With no saved draft, the form is always dirty. The mailbox counts only when both drafts
        // carry an outbound mailbox link. For example, saved link id 5 against selected id 7 is
        // dirty, while a missing link on either side skips that test. The text fields are then
        // compared one by one through StringUtils.isSame.
        return savedDraft == null ||
                (
                        savedDraft.getLinks().getOutboundMailbox() != null &&
                                inProgressDraft.getLinks().getOutboundMailbox() != null &&
                                savedDraft.getLinks().getOutboundMailbox().getLinkId() !=
                                        inProgressDraft.getLinks().getOutboundMailbox().getLinkId()
                )||
                !StringUtils.isSame(savedDraft.getTo(), inProgressDraft.getTo()) ||
                !StringUtils.isSame(savedDraft.getCc(), inProgressDraft.getCc()) ||
                !StringUtils.isSame(savedDraft.getBcc(), inProgressDraft.getBcc()) ||
                !StringUtils.isSame(savedDraft.getSubject(), inProgressDraft.getSubject()) ||
                !StringUtils.isSame(savedDraft.getBody(), inProgressDraft.getBody());
    }

    public void setOutboundMailboxes(List<OutboundMailbox> outboundMailboxes) {
        // A new adapter replaces any earlier one, so the spinner's selection comes from the new
        // list.
        binding.from.setAdapter(new OutboundMailboxAdapter(getContext(), outboundMailboxes));
    }


    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.container_email_reply, this, true);

        binding.expandCollapseHeaderButton.setOnClickListener(view -> toggleHeader());
    }

    private boolean validateRequiredEmail(EditText to) {
        boolean valid = true;

        // An empty To field gets an error and takes focus, so the user lands on it.
        if (StringUtils.isEmpty(to.getText().toString())) {
            to.setError(getContext().getString(R.string.validation_email_required));
            to.requestFocus();
            valid = false;
        }

        return valid;
    }

    private boolean validateBody(EditText body) {
        // Unlike the To check, this sets an error without moving focus.
        boolean valid = !StringUtils.isEmpty(binding.body.getText().toString());

        if(!valid) {
            body.setError(getContext().getString(R.string.validation_email_msg_invalid));
        }
        return valid;
    }

    private void toggleHeader() {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and expands the
        // frame.
        if (binding.emailReplyMoreFrame.getVisibility() != View.VISIBLE) {
            binding.emailReplyMoreFrame.setVisibility(VISIBLE);
            binding.expandCollapseHeaderButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.email_reply_more_active));
            // The 200 ms delay lets the newly shown frame lay out before the form scrolls to its
            // bottom.
            binding.formLayout.postDelayed(() -> binding.formLayout.scrollTo(0, binding.formLayout.getBottom()), 200);
            // The email icon beside the From label shows only while the extra headers are
            // collapsed.
            binding.fromLabel.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        } else {
            binding.emailReplyMoreFrame.setVisibility(GONE);
            binding.expandCollapseHeaderButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.email_reply_more_default));
            binding.fromLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_channel_email, 0, 0, 0);
        }
    }

    // Shows each mailbox by its from address, both in the closed spinner and in its drop-down
    // list. Inflated views are reused through a ViewHolder kept in the view's tag.
    private static class OutboundMailboxAdapter extends ArrayAdapter<OutboundMailbox> {

        /**
         * These are the app's own layouts. Both must contain a view with id android.R.id.text1 for
         * ViewHolder to find.
         */
        private static final int LAYOUT_DD = R.layout.simple_spinner_dropdown_item;
        private static final int LAYOUT_VIEW = R.layout.simple_spinner_item;

        private Context context;
        private List<OutboundMailbox> mailboxes;

        public OutboundMailboxAdapter(Context context, List<OutboundMailbox> mailboxes) {
            // The list also goes to ArrayAdapter, so getCount and getItem, which loadDraft uses,
            // index the same list that the get methods render.
            super(context, LAYOUT_VIEW, mailboxes);

            this.context = context;
            this.mailboxes = mailboxes;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if(convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(LAYOUT_VIEW, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                // A recycled view always carries the holder that was set when it was inflated.
                holder = (ViewHolder) convertView.getTag();
            }

            OutboundMailbox mailbox = mailboxes.get(position);
            holder.text1.setText(mailbox.getFromEmail());
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if(convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(LAYOUT_DD, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            OutboundMailbox mailbox = mailboxes.get(position);
            holder.text1.setText(mailbox.getFromEmail());
            return convertView;
        }

        /**
         * Caches the text view lookup so recycled rows skip findViewById.
         */
        static class ViewHolder {
            TextView text1;

            public ViewHolder(View itemView) {
                text1 = itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
