/*
 * Backs the data-bound case screen by holding the case and what is needed to show it, answering
 * what the current agent may do, and keeping the feed as message view models plus a separate
 * draft. Set the case first, since most queries and message methods read it without a null check.
 * Set the agents before loading messages, because each author name is resolved once, when its view
 * model is made. Every feed change notifies both the displayed list and the hidden count, which
 * are derived on each read.
 */
package com.melretix.android.presentation.mvp.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.melretix.android.presentation.util.MessageHelper;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.CustomField;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.MessageStatus;
import com.melretix.java.apiclient.model.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Observable state of the case screen: the case, what the current agent may do with it, the data
 * its details need, and its messages, newest first.
 *
 * Until displayAllMessages is called, only the newest message (and the draft, if any) is shown,
 * and the rest are counted as hidden.
 */
public class CaseViewModel extends BaseObservable {

    // The numeric ids are the generated binding resource ids of the Bindable properties; the
    // binding classes and CaseViewContainer switch on the same values.
    private static final int ID_DESK_CASE = 13;
    private static final int ID_DISPLAYED_MESSAGES = 14;
    private static final int ID_HIDDEN_MESSAGE_COUNT = 20;

    /**
     * How many of the newest messages are shown while the others are hidden.
     */
    private static final int COLLAPSED_MESSAGE_COUNT = 1;

    private Case deskCase;
    /**
     * With no current user, isLockedByMe is false, so any live lock counts as held by someone else
     * and the case is read-only.
     */
    private User currentUser;
    /**
     * The agents by the URL of their self link, which is how messages link to their author.
     */
    private Map<String, User> agents = new HashMap<>();
    private boolean updateCaseAllowed;
    private Map<String, CustomField> siteCustomFields;
    private List<Label> labels;
    private List<AttachmentViewModel> attachments;

    private final List<MessageViewModel> messages = new ArrayList<>();
    private MessageViewModel draft;
    private int totalMessages;
    /**
     * Drafts among the loaded pages of the feed, whose total counts them too.
     */
    private int feedDrafts;
    /**
     * Once true, nothing in this class sets it back to false, so the full list stays shown.
     */
    private boolean allMessagesDisplayed;

    @Bindable
    public Case getDeskCase() {
        return deskCase;
    }

    public void setDeskCase(Case deskCase) {
        this.deskCase = deskCase;
        notifyPropertyChanged(ID_DESK_CASE);
    }

    /**
     * 0 until a case is set.
     */
    public long getCaseId() {
        return deskCase != null ? deskCase.getId() : 0L;
    }

    public Customer getCustomer() {
        return deskCase.getCustomer();
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    public void setAgents(List<User> agents) {
        // The map is rebuilt, not merged, so agents from an earlier call are dropped, and for two
        // agents with the same self link URL the later one wins. Message view models made before
        // this call keep the names they already got.
        this.agents = new HashMap<>();
        for (User agent : agents) {
            this.agents.put(agent.getSelfLink().getUrl(), agent);
        }
    }

    public boolean isUpdateCaseAllowed() {
        return updateCaseAllowed;
    }

    public void setUpdateCaseAllowed(boolean updateCaseAllowed) {
        this.updateCaseAllowed = updateCaseAllowed;
    }

    /**
     * The case can't be worked on here while another agent holds its lock, nor when it is a chat,
     * which has no reply form.
     */
    public boolean isReadOnly() {
        return isLockedBySomeoneElse() || CaseType.CHAT == deskCase.getType();
    }

    /**
     * The agent may change the case's fields.
     */
    public boolean isCaseEditable() {
        return updateCaseAllowed && !isReadOnly();
    }

    public boolean isLockedByMe() {
        // The lock must still be live, and its holder's id must equal the current user's; a live
        // lock that fails the second test belongs to someone else.
        return isLocked() && currentUser != null && deskCase.getLockedBy().getId() == currentUser.getId();
    }

    public boolean isLockedBySomeoneElse() {
        return isLocked() && !isLockedByMe();
    }

    public Map<String, CustomField> getSiteCustomFields() {
        return siteCustomFields;
    }

    public void setSiteCustomFields(Map<String, CustomField> siteCustomFields) {
        this.siteCustomFields = siteCustomFields;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public List<AttachmentViewModel> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentViewModel> attachments) {
        this.attachments = attachments;
    }

    /**
     * The draft first, then the messages newest first; while hidden messages remain, only the
     * newest of them.
     */
    @Bindable
    public List<MessageViewModel> getDisplayedMessages() {
        // A new list is built on each read. For example, a draft and three messages while
        // collapsed give the draft and the newest message, which is two items.
        List<MessageViewModel> displayed = new ArrayList<>();
        if (draft != null) {
            displayed.add(draft);
        }
        if (allMessagesDisplayed || messages.size() <= COLLAPSED_MESSAGE_COUNT) {
            displayed.addAll(messages);
        } else {
            displayed.addAll(messages.subList(0, COLLAPSED_MESSAGE_COUNT));
        }
        return displayed;
    }

    /**
     * Counted against the total the feed reports, less its draft, so messages of pages not loaded
     * yet count too.
     */
    @Bindable
    public int getHiddenMessageCount() {
        // For example, if the feed reports 12 entries, one of them a draft, then 12 - 1 - 1 = 10
        // are hidden. With a total of 1 that is the draft, the result of -1 is raised to 0.
        return allMessagesDisplayed ? 0 : Math.max(0, totalMessages - feedDrafts - COLLAPSED_MESSAGE_COUNT);
    }

    public void displayAllMessages() {
        allMessagesDisplayed = true;
        notifyMessagesChanged();
    }

    /**
     * Takes a page of the case feed, newest first. The first page replaces the messages and the
     * draft, later pages add to them. A draft in the feed is kept as the draft, not as a message.
     */
    public void pageLoaded(int totalEntries, int page, List<Message> pageMessages) {
        // Page 1 starts the feed over, and later pages only append, so they must come in order and
        // each only once, since nothing removes duplicates.
        if (page == 1) {
            messages.clear();
            draft = null;
            feedDrafts = 0;
        }
        for (Message message : pageMessages) {
            if (MessageStatus.DRAFT == message.getStatus()) {
                // If a page holds several drafts, the last one is kept but each is counted. A
                // draft with an empty body is counted too, yet leaves no draft shown.
                draft = createDraftViewModel(message);
                feedDrafts++;
            } else {
                messages.add(createMessageViewModel(message));
            }
        }
        // The latest page's total replaces the count, including any increments made by addMessage
        // since the last page.
        totalMessages = totalEntries;
        notifyMessagesChanged();
    }

    /**
     * Adds a message just created for the case, such as a reply or a note, as the newest one.
     */
    public void addMessage(Message message) {
        messages.add(0, createMessageViewModel(message));
        totalMessages++;
        notifyMessagesChanged();
    }

    /**
     * Replaces the shown draft; a null or empty draft removes it. The case keeps it too, so the
     * reply form opened from here starts from it.
     */
    public void setDraft(Message draft) {
        // The case must have its embedded resources set. feedDrafts is left unchanged, so the
        // hidden count is unaffected.
        deskCase.getEmbedded().setDraft(draft);
        this.draft = createDraftViewModel(draft);
        notifyMessagesChanged();
    }

    /**
     * Puts the updated message in place of the one with the same id.
     */
    public void messageUpdated(Message message) {
        for (MessageViewModel messageViewModel : messages) {
            // Every message with that id is updated in place. The draft is not checked, and when
            // nothing matches nothing changes, although the notifications still go out.
            if (messageViewModel.getMessage().getId() == message.getId()) {
                messageViewModel.setMessage(message);
            }
        }
        notifyMessagesChanged();
    }

    /**
     * A lock counts only until the time it was taken for.
     */
    private boolean isLocked() {
        Date lockedUntil = deskCase.getLockedUntil();
        // For example, a lock taken until ten minutes from now that has a holder counts. Once that
        // time passes, or if there is no holder or no end time, the case is unlocked.
        return lockedUntil != null && lockedUntil.after(new Date()) && deskCase.getLockedBy() != null;
    }

    private MessageViewModel createDraftViewModel(Message draft) {
        // A null draft, or one whose body is empty, gives null, which getDisplayedMessages treats
        // as no draft.
        return draft != null && !StringUtils.isEmpty(draft.getBody()) ? createMessageViewModel(draft) : null;
    }

    private MessageViewModel createMessageViewModel(Message message) {
        return new MessageViewModel(MessageHelper.getNameForMessage(agents, getCustomer(), message), message);
    }

    private void notifyMessagesChanged() {
        // Both derived properties read the same state, so every change to the feed or to the
        // display flag refreshes both.
        notifyPropertyChanged(ID_DISPLAYED_MESSAGES);
        notifyPropertyChanged(ID_HIDDEN_MESSAGE_COUNT);
    }
}
