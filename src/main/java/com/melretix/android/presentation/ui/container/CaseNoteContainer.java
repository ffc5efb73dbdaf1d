/*
 * Lets the user write a note on a case and send it from the toolbar. The constructor injects the
 * presenter, inflates the layout and creates the subscription set. Each attach inflates the menu
 * asynchronously. Once the menu is ready, a text watcher enables and tints the send button, and
 * the send action passes the note to the presenter and finishes the hosting Activity. bindCase
 * stores the target case and bindNote prefills the text.
 */
package com.melretix.android.presentation.ui.container;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ContainerCaseNoteBinding;
import com.melretix.android.presentation.mvp.presenter.ICaseNotePresenter;
import com.melretix.android.presentation.mvp.view.ICaseNoteView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.Message;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class CaseNoteContainer extends FrameLayout implements ICaseNoteView {
	
	private ContainerCaseNoteBinding binding;
	@Inject ICaseNotePresenter presenter;
	
	@VisibleForTesting CompositeSubscription subscriptions;
	
	private Case deskCase;
	private Callback callback;
	
	public interface Callback {
		void onReady();
	}
	
	public CaseNoteContainer(Context context) {
		this(context, null);
	}
	
	public CaseNoteContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public CaseNoteContainer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	public void setCallback(Callback callback) { this.callback = callback; }
	
	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		// After detach the set is unsubscribed, and an unsubscribed RxJava CompositeSubscription
		// unsubscribes anything added to it, so a fresh set is needed before the menu subscription
		// is added.
		if (subscriptions.isUnsubscribed()) subscriptions = new CompositeSubscription();
		inflateMenu();
		if (callback != null) callback.onReady();
	}
	
	@Override protected void onDetachedFromWindow() {
		// Unsubscribing ends the text watcher and menu subscriptions; a later attach starts
		// a new CompositeSubscription.
		SafeUtils.unsubscribeSafely(subscriptions);
		super.onDetachedFromWindow();
	}
	
	@Override public Toolbar getToolbar() {
		return binding.toolbar;
	}
	
	/**
	 * Each call builds a new Message from the current text and sets only its body.
	 */
	@Override public Message getNote() {
		Message message = new Message();
		message.setBody(binding.note.getText().toString());
		return message;
	}
	
	@Override public void bindCase(Case deskCase) {
		this.deskCase = deskCase;
	}
	
	@Override public void bindNote(Message note) {
		binding.note.setText(note.getBody());
		// The cursor is placed after the prefilled text, so typing continues at the end.
		binding.note.setSelection(binding.note.getText().length());
	}
	
	/**
	 * A body that StringUtils.isEmpty rejects is not passed to the presenter.
	 */
	@VisibleForTesting void createNote() {
		Message message = getNote();
		if (!StringUtils.isEmpty(message.getBody())) {
			presenter.createNote(deskCase, message);
		}
	}
	
	private void init() {
		DeskApplication.sessionComponent().inject(this);
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.container_case_note, this, true);
		subscriptions = new CompositeSubscription();
	}
	
	private void inflateMenu() {
		subscriptions.add(UiUtils.inflateMenuObservable(binding.toolbar, R.menu.case_note)
			.subscribe(ignored -> {
				initListeners();
				
				binding.toolbar.setOnMenuItemClickListener(item -> {
					boolean handled = false;
					
					switch (item.getItemId()) {
						case R.id.action_send:
							createNote();
							// The hosting Activity finishes whether or not createNote passed the
							// note on.
							if (getContext() instanceof Activity) {
								Activity activity = (Activity)getContext();
								activity.finish();
							}
							handled = true;
						break;
					}
					
					return handled;
				});
			},
			throwable -> Timber.i("An error occurred while inflating the menu.")));
	}
	
	/**
	 * This runs only after the menu has inflated, because findItem needs the send item.
	 * textChanges also emits the current text when it subscribes. For example, an empty note
	 * disables the send button and tints it white_50, while a one-character note enables it and
	 * tints it white.
	 */
	private void initListeners() {
		subscriptions.add(RxTextView.textChanges(binding.note).subscribe(
		text -> {
			MenuItem sendButton = getToolbar().getMenu().findItem(R.id.action_send);
			sendButton.setEnabled(text.length() > 0);
			sendButton.setIcon(UiUtils.tintDrawable(getContext(), sendButton.getIcon(),
				text.length() > 0 ? android.R.color.white : R.color.white_50));
		}));
	}
}
