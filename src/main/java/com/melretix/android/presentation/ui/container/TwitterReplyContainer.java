/*
 * Builds the reply form for a Twitter case: a sender account spinner, a reply type spinner and a
 * body field with a live count of remaining characters. setTwitterAccounts has to be called before
 * loadDraft, which fills the sender spinner and restores the body, recipient and sender from a
 * saved message. Choosing a sender rebuilds the type choices, and choosing a type changes the
 * body's length cap. Every text change refreshes the counter through an Rx subscription that is
 * dropped when the view leaves the window. getReply turns the current form into a message, and
 * isDraftDirty compares its body with the case's saved draft.
 */
package com.melretix.android.presentation.ui.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.melretix.android.R;
import com.melretix.android.databinding.ContainerTwitterReplyBinding;
import com.melretix.android.presentation.ui.adapters.SimpleSpinnerAdapter;
import com.melretix.android.presentation.ui.interfaces.ICaseReplyCreator;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.TwitterAccount;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

@SuppressLint("ViewConstructor")
public class TwitterReplyContainer extends FrameLayout implements ICaseReplyCreator, IContainer {

    private static final String REPLY_TYPE_MENTION = "mention";
    private static final String REPLY_TYPE_DM = "dm";
    /**
     * Character cap for type position 0 (mention); other positions have no cap.
     */
    private static final int MAX_CHARS = 140;

    private Case deskCase;
    private CompositeSubscription subscriptions;

    /**
     * Recipient handle, taken from the case's customer in loadDraft; it stays null if the case has
     * no customer at that point.
     */
    private String to;
    @VisibleForTesting Callback callback;
    private List<TwitterAccount> twitterAccounts;

    private ContainerTwitterReplyBinding binding;

    public TwitterReplyContainer(Context context, Case deskCase) {
        super(context);
        this.deskCase = deskCase;
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        SafeUtils.unsubscribeSafely(subscriptions);
        super.onDetachedFromWindow();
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
        // Tells the owner the form is attached and ready; with no callback set, no notice is sent.
        if (callback != null) {
            callback.onReady();
        }
    }

    @NonNull
    @Override
    public Message getReply() {
        Message reply = new Message();

        Message draft = deskCase.getEmbeddedDraft();

        // Copying the draft's id and links ties the reply to the existing draft message.
        if (draft != null) {
            reply.setId(draft.getId());
            reply.setLinks(draft.getLinks());
        }

        TwitterAccount account = (TwitterAccount) binding.from.getSelectedItem();
        // Type, recipient and sender are set only when a sender account is selected; with an empty
        // account list the reply holds just the body and any draft id. Type position 0 maps to
        // mention, and any other position maps to dm.
        if (account != null) {
            reply.setType(binding.type.getSelectedItemPosition() == 0 ?
                    REPLY_TYPE_MENTION : REPLY_TYPE_DM);
            reply.setTo(to);
            reply.setFrom(account.getHandle());
            reply.getLinks().setTwitterAccount(account.getLinks().getSelf());
        }

        reply.setBody(binding.body.getText().toString());

        return reply;
    }

    @Override
    public void loadDraft(@NonNull Message reply) {
        //sender field
        if (twitterAccounts == null) twitterAccounts = new ArrayList<>();
        binding.from.setAdapter(new CaseAccountsSpinnerAdapter(getContext(), twitterAccounts));

        //body field
        binding.body.setText(reply.getBody());
        // Puts the cursor after the restored text.
        binding.body.setSelection(binding.body.getText().length());
        // Limits typing to 140 characters until the type listener replaces the filter on a type
        // change.
        binding.body.setFilters(new InputFilter[] {new InputFilter.LengthFilter(MAX_CHARS)});
        // Requests the keyboard for the body after a 300 ms delay rather than immediately.
        binding.body.postDelayed(new Runnable() {
            @Override
            public void run() {
                UiUtils.showKeyboard(getContext(), binding.body);
            }
        }, 300);
        updateCharCount();

        if (deskCase.getCustomer() != null) {
            to = deskCase.getCustomer().getTwitterHandle();
        }

        // Selects the first account whose id matches the link id of the message's sender. With no
        // sender link nothing is selected, and the spinner keeps its default.
        for (int i = 0; i < binding.from.getAdapter().getCount(); i++) {
            TwitterAccount account = (TwitterAccount) binding.from.getAdapter().getItem(i);
            if (reply.getSentByLink() != null
                    && account.getId() == reply.getSentByLink().getLinkId()) {
                binding.from.setSelection(i);
                break;
            }
        }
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
        // Example: a 150-character body fails as a mention but passes as a direct message; an
        // empty body fails either way and marks the field with an error.
        int maxChars = binding.type.getSelectedItemPosition() == 0 ?
                MAX_CHARS : Integer.MAX_VALUE;

        boolean success = binding.body.length() <= maxChars &&
                !StringUtils.isEmpty(binding.body.getText().toString());

        if (!success) {
            binding.body.setError(getContext().getString(R.string.validation_twitter_msg_invalid));
        }

        return success;
    }

    @Override
    public void setDeskCase(Case deskCase) {
        this.deskCase = deskCase;
    }

    @Override
    public void enableForm() {
        binding.body.setEnabled(true);
    }

    @Override
    public boolean isDraftDirty() {
        // A case with no saved draft always counts as dirty. Otherwise only the body is compared,
        // so changing just the sender or type leaves the form clean.
        Message oldDraft = deskCase.getEmbeddedDraft();
        Message newDraft = getReply();
        return oldDraft == null || !StringUtils.isSame(oldDraft.getBody(), newDraft.getBody());
    }

    /**
     * Sets the Twitter accounts that are available for selection in the from spinner.
     * @param accounts
     */
    public void setTwitterAccounts(List<TwitterAccount> accounts) {
        this.twitterAccounts = accounts;
    }

    private void init() {
        subscriptions = new CompositeSubscription();

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.container_twitter_reply, this, true);

        initListeners();
    }

    private void updateCharCount() {
        // Example: 125 characters leave 15, shown in red because that is 20 or less; the same
        // count stays grey when type position 1 is chosen. The value goes negative if the text is
        // longer than 140.
        int charCount = MAX_CHARS - binding.body.getText().length();
        binding.charCount.setText(String.valueOf(charCount));

        boolean isDirectMessage = binding.type.getSelectedItemPosition() == 1;

        if (charCount <= 20 && !isDirectMessage) {
            binding.charCount.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {
            binding.charCount.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.bluish_grey_dark));
        }
    }

    /**
     * Updates the reply type spinner based on the Twitter account selected. We remove direct
     * message as a reply option if the selected account has the can_direct_message attribute set
     * to false.
     */
    @VisibleForTesting
    void updateReplyTypes() {
        List<String> replyTypes = new ArrayList<>(Arrays.asList(
                getResources().getStringArray(R.array.twitter_reply_types)));

        // Index 1 is the entry the type listener treats as direct message, so an account that
        // cannot send direct messages is left with only the other types. Setting a new adapter
        // resets the type selection.
        if (binding.from.getSelectedItem() != null &&
                !((TwitterAccount) binding.from.getSelectedItem()).isCanDirectMessage()) {
            replyTypes.remove(1);
        }

        binding.type.setAdapter(new CaseReplyTypeSpinnerAdapter(getContext(), replyTypes));
    }

    private void initListeners() {
        binding.type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Position 1 hides the counter. Position 0 caps the body at 140, and any other
                // position lifts the cap.
                boolean dm = pos == 1;
                binding.charCount.setVisibility(dm ? View.GONE : View.VISIBLE);
                binding.body.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(pos == 0 ? MAX_CHARS : Integer.MAX_VALUE)
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                //do nothing
            }
        });

        binding.from.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                updateReplyTypes();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                //do nothing
            }
        });

        // Each text change refreshes the counter; the subscription is kept so onDetachedFromWindow
        // can unsubscribe it.
        subscriptions.add(RxTextView.textChanges(binding.body)
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        updateCharCount();
                    }
                }));
    }

    /**
     * Shows each account by its handle.
     */
    private static class CaseAccountsSpinnerAdapter
            extends SimpleSpinnerAdapter<TwitterAccount> {

        public CaseAccountsSpinnerAdapter(Context context, List<TwitterAccount> data) {
            super(context, data);
        }

        @Override
        public String getText(int position) {
            return getItem(position).getHandle();
        }
    }

    private static class CaseReplyTypeSpinnerAdapter
            extends SimpleSpinnerAdapter<String> {

        public CaseReplyTypeSpinnerAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public String getText(int position) {
            return getItem(position);
        }
    }
}
