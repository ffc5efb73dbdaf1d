/*
 * Drives the case reply screen. After attach, loadDraft fetches the current user, then either
 * reuses the case's embedded draft or creates a new one. It then loads the sending accounts that
 * match the case type before telling the view the draft is ready. Draft updates, replies and
 * resolve-with-reply are stamped with the current user's self link and queued on the JobManager.
 * All Rx work goes into a composite subscription that attach creates and detach tears down.
 */
package com.melretix.android.presentation.mvp.presenter.impl;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.melretix.android.domain.jobQueue.ResolveCaseWithReplyJob;
import com.melretix.android.domain.jobQueue.SendReplyJob;
import com.melretix.android.domain.jobQueue.UpdateDraftJob;
import com.melretix.android.domain.usecase.ICreateEntity;
import com.melretix.android.domain.usecase.IGetEntity;
import com.melretix.android.domain.usecase.IGetEntityList;
import com.melretix.android.domain.usecase.impl.CreateDraft;
import com.melretix.android.domain.usecase.impl.GetCustomer;
import com.melretix.android.domain.usecase.impl.GetTwitterAccounts;
import com.melretix.android.presentation.event.DraftCreatedEvent;
import com.melretix.android.presentation.mvp.model.EmptyExecutionParameters;
import com.melretix.android.presentation.mvp.presenter.ICaseReplyPresenter;
import com.melretix.android.presentation.mvp.view.ICaseReplyView;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Embed;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.OutboundMailbox;
import com.melretix.java.apiclient.model.TwitterAccount;
import com.melretix.java.apiclient.model.User;
import com.path.android.jobqueue.JobManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class CaseReplyPresenter implements ICaseReplyPresenter {
	private EventBus eventBus;
	private ICreateEntity<Message, CreateDraft.ExecutionParameters> createDraft;
	private IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters> getTwitterAccounts;
	private IGetEntityList<OutboundMailbox, EmptyExecutionParameters> getOutboundMailboxes;
	private IGetEntity<Customer, GetCustomer.ExecutionParameters> getCustomer;
	private IGetEntity<User, EmptyExecutionParameters> getCurrentUser;
	private JobManager jobManager;

	/**
	 * Set by attach and nulled by detach; loadDraft checks it to skip work while no view is
	 * attached.
	 */
	@VisibleForTesting ICaseReplyView view;
	@VisibleForTesting CompositeSubscription subscriptions;
	/**
	 * Filled by loadDraft; updateDraft, sendReply and resolveCase read its self link, so they need
	 * the user to have arrived first.
	 */
	@VisibleForTesting User currentUser;
	@VisibleForTesting List<TwitterAccount> twitterAccounts;
	@VisibleForTesting List<OutboundMailbox> outboundMailboxes;

	public CaseReplyPresenter(
			EventBus eventBus,
			ICreateEntity<Message, CreateDraft.ExecutionParameters> createDraft,
			JobManager jobManager,
			IGetEntityList<TwitterAccount, GetTwitterAccounts.ExecutionParameters> getTwitterAccounts,
			IGetEntityList<OutboundMailbox, EmptyExecutionParameters> getOutboundMailboxes,
			IGetEntity<Customer, GetCustomer.ExecutionParameters> getCustomer,
			IGetEntity<User, EmptyExecutionParameters> getCurrentUser) {

		this.eventBus = eventBus;
		this.createDraft = createDraft;
		this.jobManager = jobManager;
		this.getTwitterAccounts = getTwitterAccounts;
		this.getOutboundMailboxes = getOutboundMailboxes;
		this.getCustomer = getCustomer;
		this.getCurrentUser = getCurrentUser;
	}

	@Override
	public void attach(@NonNull ICaseReplyView view) {
		this.view = view;
		// A fresh composite on every attach, because an RxJava CompositeSubscription that was
		// unsubscribed on detach also unsubscribes anything added to it later.
		this.subscriptions = new CompositeSubscription();
	}

	@Override
	public void detach() {
		unsubscribe();
		this.view = null;
	}

	@Override
	public void loadDraft(@NonNull Case deskCase) {
		if (view != null) {
			// The doOnNext stores the user before the subscriber continues to the draft, so the
			// send and update paths can use it as soon as loading goes on.
			subscriptions.add(getCurrentUser.getEntityObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
					.doOnNext(user -> this.currentUser = user)
					.subscribe(
							user -> createOrLoadDraft(deskCase),
							view::loadError));
		}
	}

	@Override
	public void updateDraft(@NonNull Case deskCase, @NonNull Message draft) {
		// Drafts get only the sender link; the outgoing status is left for send and resolve.
		updateSentBy(draft, currentUser);
		jobManager.addJobInBackground(new UpdateDraftJob(deskCase, draft));
	}

	@Override
	public void sendReply(@NonNull Case deskCase, @NonNull Message reply) {
		updateSentBy(reply, currentUser);
		// The outgoing status comes from the case type, so a Twitter case marks its reply as
		// Twitter.
		updateOutgoingStatus(reply, deskCase.getType());
		jobManager.addJobInBackground(new SendReplyJob(deskCase, reply));
	}

	@Override
	public void resolveCase(@NonNull Case deskCase, @NonNull Message reply) {
		updateSentBy(reply, currentUser);
		updateOutgoingStatus(reply, deskCase.getType());
		jobManager.addJobInBackground(new ResolveCaseWithReplyJob(deskCase, reply));
	}

	@Override
	public List<TwitterAccount> getTwitterAccounts() {
		return twitterAccounts;
	}

	/**
	 * Also called from loadAccounts with the enabled accounts only.
	 */
	public void setTwitterAccounts(List<TwitterAccount> twitterAccounts) {
		this.twitterAccounts = twitterAccounts;
	}

	@Override
	public List<OutboundMailbox> getOutboundMailboxes() { return outboundMailboxes; }

	public void setOutboundMailboxes(List<OutboundMailbox> outboundMailboxes) { this.outboundMailboxes = outboundMailboxes; }

	private void createOrLoadDraft(@NonNull Case deskCase) {
		// An embedded draft is reused without a create call.
		if (deskCase.getEmbeddedDraft() != null) {
			loadAccounts(deskCase, deskCase.getEmbeddedDraft());
		} else {
			subscriptions.add(createDraft
					.getCreateEntityObservable(new CreateDraft.ExecutionParameters(deskCase.getId()))
					.subscribe(
							draft -> {
								Timber.d("Draft was created.");
								// Storing the new draft on the case means later getEmbeddedDraft
								// calls see it. The event tells other bus subscribers about the
								// draft.
								deskCase.getEmbedded().setDraft(draft);
								eventBus.post(new DraftCreatedEvent(deskCase, draft));
								loadAccounts(deskCase, draft);
							},
							view::loadError));
		}
	}

	private void updateSentBy(Message reply, User user) {
		reply.getLinks().setSentBy(user.getSelfLink());
	}

	private void updateOutgoingStatus(Message reply, CaseType type) {
		reply.setOutgoingStatus(type);
	}

	private void loadAccounts(Case deskCase, Message draft) {
		if (CaseType.TWITTER == deskCase.getType()) {
			// The customer is fetched with the "twitter_user" embed and stored on the case. The
			// account query then reads the handle through deskCase.getCustomer(), after the
			// doOnNext has stored it. Disabled accounts are dropped: three accounts with one
			// disabled leave two. toList still emits an empty list when none are enabled, so the
			// view is told the draft loaded even then.
			subscriptions.add(getCustomer.getEntityObservable(new GetCustomer.ExecutionParameters(deskCase.getCustomerId(), Embed.fields("twitter_user")))
					.doOnNext(customer -> deskCase.getEmbedded().setCustomer(customer))
					.flatMap(customer -> getTwitterAccounts.getEntityListObservable(new GetTwitterAccounts.ExecutionParameters(deskCase.getCustomer().getTwitterHandle()))
							.flatMap(accounts -> Observable.from(accounts))
							.filter(account -> account.isEnabled())
							.toList()
							.doOnNext(accounts -> setTwitterAccounts(accounts)))
					.subscribe(
							accounts -> view.draftLoaded(deskCase, draft),
							view::loadError));
		} else if (CaseType.EMAIL == deskCase.getType()) {
			// The same enabled-only filtering as for Twitter, but with no customer lookup.
			subscriptions.add(getOutboundMailboxes.getEntityListObservable(EmptyExecutionParameters.EMPTY_PARAMETERS)
							.flatMap(mailboxes -> Observable.from(mailboxes))
							.filter(mailbox -> mailbox.getEnabled())
							.toList()
							.doOnNext(mailboxes -> setOutboundMailboxes(mailboxes))
							.subscribe(
									mailboxes -> view.draftLoaded(deskCase, draft),
									view::loadError));
		} else {
			// Other case types need no account list. For a newly created draft the embedded draft
			// was already set, so this matches the draft argument.
			view.draftLoaded(deskCase, deskCase.getEmbeddedDraft());
		}
	}

	private void unsubscribe() {
		// Drops any loads still running, so their callbacks don't reach a detached view.
		SafeUtils.unsubscribeSafely(subscriptions);
	}
}
