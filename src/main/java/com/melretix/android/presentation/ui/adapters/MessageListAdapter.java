/*
 * Shows a list of message view models in a RecyclerView, picking either a full message row or a
 * chat event row for each item. Message rows get Rx subscriptions for expand-on-click, time-click
 * info and best-answer toggling. Each subscription goes into a shared CompositeSubscription and is
 * also stored as a tag on its view, so a rebind can cancel the old one. messagesUpdated creates
 * that composite, so it has to run before any message row is bound. Subclasses decide what info,
 * best-answer and draft-indicator actions do.
 */
package com.melretix.android.presentation.ui.adapters;

import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.android.R;
import com.melretix.android.databinding.ListItemChatMessageEventBinding;
import com.melretix.android.databinding.ListItemMessageBinding;
import com.melretix.android.domain.usecase.ISubscriptionManager;
import com.melretix.android.presentation.mvp.model.MessageViewModel;
import com.melretix.android.presentation.util.SafeUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> implements
        ISubscriptionManager {
    @VisibleForTesting
    static final int TYPE_MESSAGE = 0;
    @VisibleForTesting
    static final int TYPE_CHAT_MESSAGE_EVENT = 1;

    @VisibleForTesting
    CompositeSubscription subscriptions;
    @VisibleForTesting
    List<MessageViewModel> messages = new ArrayList<>();

    public MessageListAdapter() {
        // Stable ids come from the message id in getItemId, letting RecyclerView match rows across
        // notifyDataSetChanged, so ids need to be unique within the list.
        setHasStableIds(true);
    }

    @Override
    public MessageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder vh;
        switch (viewType) {
            case TYPE_MESSAGE:
                vh = new ViewHolder(ListItemMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                // The draft listener is set once per created holder rather than on each bind, so
                // it stays in place when the holder is recycled.
                vh.messageBinding.messageDraftIndicator.setOnClickListener(v -> onDraftIndicatorClicked());

                break;
            case TYPE_CHAT_MESSAGE_EVENT:
                vh = new ViewHolder(ListItemChatMessageEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            default:
                // Any value other than the two type constants is rejected here.
                throw new IllegalArgumentException("viewType '" + viewType + "' is not a valid viewType");
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MessageViewModel messageViewModel = getViewModel(position);
        if (messageViewModel != null) {
            MessageViewModel previousMessageViewModel = null;
            // The item after this position is treated as the previous message, so the last
            // position gets null; with 3 items, position 2 has no previous model.
            if (position < getItemCount() - 1) {
                previousMessageViewModel = getViewModel(position + 1);
            }
            switch (getItemViewType(position)) {
                case TYPE_MESSAGE:
                    holder.messageBinding.setViewModel(messageViewModel);
                    holder.messageBinding.setPreviousViewModel(previousMessageViewModel);
                    holder.messageBinding.setTotalItems(getItemCount());


                    // Expand toggling is wired only when there are at least two items; with a
                    // single item, any click subscription left on a recycled root view is
                    // cancelled instead.
                    if (getItemCount() > 1) {
                        Subscription clickSubscription = RxView.clicks(holder.messageBinding.getRoot())
                                .filter(o -> RecyclerView.NO_POSITION != holder.getAdapterPosition())
                                .delay(300, TimeUnit.MILLISECONDS) // toggle the expanded state only after a short delay
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(it -> {
                                    // The model is read from the binding at click time rather than
                                    // captured at bind time, so a recycled holder acts on the item
                                    // it currently shows.
                                    MessageViewModel messageInternalViewModel = holder.messageBinding.getViewModel();
                                    boolean newStatus = !messageInternalViewModel.isExpanded();
                                    messageInternalViewModel.setExpanded(newStatus);

                                    notifyItemChanged(holder.getAdapterPosition());
                                    // A best answer's expansion also affects the row above it, so
                                    // that row is redrawn too; toggling a best answer at position
                                    // 3 refreshes rows 3 and 2.
                                    if (messageInternalViewModel.isBestAnswer() && holder.getAdapterPosition() > 0) {
                                        notifyItemChanged(holder.getAdapterPosition() - 1);
                                    }
                                }, t -> Timber.e(t, "An error occurred while handling click events."));
                        subscriptions.add(clickSubscription);
                        //store the subscription on the root view for later unsubscription
                        holder.messageBinding.getRoot().setTag(R.id.clicks, clickSubscription);
                    } else {
                        SafeUtils.unsubscribeSafely((Subscription) holder.messageBinding.getRoot().getTag(R.id.clicks));
                    }

                    // The time view is clickable only for expanded messages with info; the earlier
                    // subscription is cancelled first so repeated binds do not stack handlers.
                    if (messageViewModel.isInfoAvailable() && messageViewModel.isExpanded()) {
                        SafeUtils.unsubscribeSafely((Subscription) holder.messageBinding.messageTime.getTag(R.id.clicks));
                        Subscription timeClickSubscription = RxView.clicks(holder.messageBinding.messageTime)
                                .filter(o -> RecyclerView.NO_POSITION != holder.getAdapterPosition())
                                .subscribe(o -> showMessageInfo(holder.messageBinding.getViewModel()),
                                        t -> Timber.e(t, "An error occurred while handling time click"));
                        subscriptions.add(timeClickSubscription);
                        holder.messageBinding.messageTime.setTag(R.id.clicks, timeClickSubscription);
                    } else {
                        SafeUtils.unsubscribeSafely((Subscription) holder.messageBinding.messageTime.getTag(R.id.clicks));
                    }
                    //only do this with valid qna answers
                    if (messageViewModel.isQNAAnswer()) {
                        // Cancelling the previous subscription first keeps a recycled checkbox
                        // from reporting changes for the item it showed before.
                        SafeUtils.unsubscribeSafely((Subscription) holder.messageBinding.messageBestAnswer.getTag(R.id.check_changes));
                        // skip(1) drops the event RxBinding emits with the current checked state
                        // on subscribe, which is not a user change.
                        Subscription checkChangesSubscription = RxCompoundButton.checkedChangeEvents(holder.messageBinding.messageBestAnswer)
                                .filter(onCheckedChangeEvent -> RecyclerView.NO_POSITION != holder.getAdapterPosition())
                                .skip(1)
                                .subscribe(onCheckedChangeEvent -> {
                                    MessageViewModel bestAnswerMessageViewModel = holder.messageBinding.getViewModel();
                                    // toggleBestAnswer runs only when the checkbox and the model
                                    // disagree, so a change that merely mirrors the model does
                                    // nothing.
                                    if (onCheckedChangeEvent.isChecked() != bestAnswerMessageViewModel.isBestAnswer()) {
                                        toggleBestAnswer(bestAnswerMessageViewModel);
                                    }
                                }, t -> Timber.e(t, "An error occurred while handling the best answer change event."));
                        subscriptions.add(checkChangesSubscription);
                        holder.messageBinding.messageBestAnswer.setTag(R.id.check_changes, checkChangesSubscription);
                    } else {
                        SafeUtils.unsubscribeSafely((Subscription) holder.messageBinding.messageBestAnswer.getTag(R.id.check_changes));
                    }

                    // Bindings are applied immediately so the expanded body already holds its text
                    // before links are added to it.
                    holder.messageBinding.executePendingBindings();
                    UiUtils.addLinksAndStripUnderlines(holder.messageBinding.messageBodyExpanded);
                    break;
                case TYPE_CHAT_MESSAGE_EVENT:
                    holder.chatMessageEventBinding.setViewModel(messageViewModel);
                    holder.chatMessageEventBinding.setPreviousViewModel(previousMessageViewModel);
                    holder.chatMessageEventBinding.setTotalItems(getItemCount());
                    holder.chatMessageEventBinding.executePendingBindings();
                    break;
            }
        }
    }

    public void messagesUpdated(List<MessageViewModel> managedMessageViewModels) {
        // An unsubscribed CompositeSubscription cancels anything added to it later, so after
        // cancelling the old row subscriptions a new composite is needed.
        unsubscribe();
        subscriptions = new CompositeSubscription();
        messages.clear();
        messages.addAll(managedMessageViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        // Only empties the list; the RecyclerView is not notified and subscriptions stay active.
        messages.clear();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        // Throws for a position outside the list, like getViewModel.
        return getViewModel(position).getMessage().getId();
    }

    public MessageViewModel getViewModel(int position) {
        return messages.get(position);
    }

    /**
     * Linear scan over the stable ids; returns -1 when no item has the given id.
     */
    public int getPositionById(long id) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemId(i) == id) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void unsubscribe() {
        // Cancels every subscription added during binding, including those stored as view tags.
        SafeUtils.unsubscribeSafely(subscriptions);
    }

    @Override
    public int getItemViewType(int position) {
        MessageViewModel viewModel = getViewModel(position);

        return viewModel.isChatMessageEvent() ? TYPE_CHAT_MESSAGE_EVENT : TYPE_MESSAGE;
    }

    /**
     * Exactly one binding is set, depending on the constructor used; onBindViewHolder reads the
     * one that matches the item's view type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ListItemMessageBinding messageBinding;
        ListItemChatMessageEventBinding chatMessageEventBinding;

        public ViewHolder(ListItemMessageBinding binding) {
            super(binding.getRoot());
            messageBinding = binding;
        }

        public ViewHolder(ListItemChatMessageEventBinding binding) {
            super(binding.getRoot());
            chatMessageEventBinding = binding;
        }
    }

    /**
     * Called when the time of an expanded message with info available is clicked.
     */
    protected abstract void showMessageInfo(MessageViewModel messageViewModel);

    /**
     * Called when the best-answer checkbox state differs from the model's best-answer flag.
     */
    protected abstract void toggleBestAnswer(MessageViewModel messageViewModel);

    protected abstract void onDraftIndicatorClicked();
}
