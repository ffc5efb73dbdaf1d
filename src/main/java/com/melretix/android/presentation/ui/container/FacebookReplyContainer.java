/*
 * Reply form for a Facebook case, made of a single text body that the hosting code reads through
 * ICaseReplyCreator. getReply builds a new Message from the typed text, carrying over the id and
 * links of the case's embedded draft when one exists, and isDraftDirty compares that result with
 * the embedded draft. Send, resolve and readiness are forwarded to the optional callback, which
 * hears onReady only when the view is attached, so it must be set before attachment.
 */
package com.melretix.android.presentation.ui.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melretix.android.R;
import com.melretix.android.databinding.ContainerFacebookReplyBinding;
import com.melretix.android.presentation.ui.interfaces.ICaseReplyCreator;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;

/**
 * The only constructor takes a Case, so this view is built in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class FacebookReplyContainer extends FrameLayout implements ICaseReplyCreator, IContainer {
	@Nullable
	private ICaseReplyCreator.Callback callback;

	private Case deskCase;
	private ContainerFacebookReplyBinding binding;

	public FacebookReplyContainer(Context context, Case deskCase) {
		super(context);

		this.deskCase = deskCase;
		init();
	}

	/*
	 * Interface implementation
	 */

	@Nullable
	@Override
	public Callback getCallback() {
		return callback;
	}

	@Override
	public void setCallback(@Nullable Callback callback) {
		this.callback = callback;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (callback != null) {
			callback.onReady();
		}
	}

	@NonNull
	@Override
	public Message getReply() {
		Message draft = new Message();

		// Without an embedded draft the message has only a body, so it carries no existing id or
		// links.
		Message embeddedDraft = deskCase.getEmbeddedDraft();
		if (embeddedDraft != null) {
			draft.setId(embeddedDraft.getId());
			draft.setLinks(embeddedDraft.getLinks());
		}

		draft.setBody(binding.body.getText().toString());

		return draft;
	}

	@Override
	public void loadDraft(@NonNull Message draft) {
		binding.body.setText(draft.getBody());
		// Puts the cursor after the loaded text so typing continues the draft.
		binding.body.setSelection(binding.body.getText().length());

		binding.body.postDelayed(
				() -> UiUtils.showKeyboard(getContext(), binding.body), 300);
	}

	@Override
	public void handleSend() {
		if (callback != null) {
			callback.onSendReply();
		}
	}

	@Override
	public void handleResolve() {
		if (callback != null) {
			callback.onResolveCase();
		}
	}

	@Override
	public boolean isValid() {
		// Validation checks only that the body is non-empty; the error message is set on the field
		// as a side effect.
		boolean isValid = !StringUtils.isEmpty(binding.body.getText().toString());

		if (!isValid) {
			binding.body.setError(getContext().getString(R.string.validation_facebook_msg_invalid));
		}

		return isValid;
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
		Message embeddedDraft = deskCase.getEmbeddedDraft();
		Message draft = getReply();

		// Dirty unless an embedded draft exists with the same body; with no embedded draft the
		// form always reports dirty, even when empty.
		return !(embeddedDraft != null && StringUtils.isSame(
				embeddedDraft.getBody(), draft.getBody()));
	}

	/*
	 * Private methods
	 */

	private void init() {
		binding = DataBindingUtil.inflate(
				LayoutInflater.from(getContext()), R.layout.container_facebook_reply, this, true
		);
	}
}
