/*
 * Builds Case objects that describe edits to a case. Most helpers set the case id and write only
 * the fields for one change, and each overload without a Case parameter starts from a new, empty
 * Case. Assignment changes are written both to the case links and to the embedded user or group
 * object. The class also creates draft cases that carry an outgoing draft message and counts a
 * case's interactions for display.
 */
package com.melretix.android.presentation.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melretix.android.R;
import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseLinks;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Customer;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.model.Label;
import com.melretix.java.apiclient.model.LabelAction;
import com.melretix.java.apiclient.model.Link;
import com.melretix.java.apiclient.model.Macro;
import com.melretix.java.apiclient.model.Message;
import com.melretix.java.apiclient.model.MessageDirection;
import com.melretix.java.apiclient.model.MessageStatus;
import com.melretix.java.apiclient.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class CaseHelper {

    private CaseHelper() {
    }

    public static Case unassignGroup(long caseId) {
        return unassignGroup(new Case(), caseId);
    }

    /**
     * The group is cleared in both places: the links get a new empty Link and the embedded group
     * becomes null.
     */
    public static Case unassignGroup(Case deskCase, long caseId) {
        deskCase.setId(caseId);
        CaseLinks caseLinks = deskCase.getLinks();
        caseLinks.setAssignedGroup(new Link());
        deskCase.setLinks(caseLinks);
        deskCase.setAssignedGroup(null);
        return deskCase;
    }

    public static Case assignGroup(long caseId, @NonNull Group group, boolean assignedUserBelongsToGroup) {
        return assignGroup(new Case(), caseId, group, assignedUserBelongsToGroup);
    }

    public static Case assignGroup(Case deskCase, long caseId, @NotNull Group group, boolean assignedUserBelongsToGroup) {
        // When the current user is not in the new group, the user assignment is cleared the same
        // way; otherwise the user is left untouched.
        if (assignedUserBelongsToGroup) {
            CaseLinks caseLinks = deskCase.getLinks();
            caseLinks.setAssignedGroup(group.getSelfLink());
            deskCase.setLinks(caseLinks);
        } else {
            CaseLinks caseLinks = deskCase.getLinks();
            caseLinks.setAssignedGroup(group.getSelfLink());
            caseLinks.setAssignedUser(new Link());
            deskCase.setLinks(caseLinks);
            deskCase.setAssignedUser(null);
        }
        deskCase.setAssignedGroup(group);
        deskCase.setId(caseId);
        return deskCase;
    }

    /**
     * Mirrors unassignGroup for the user: an empty link plus a null embedded user.
     */
    public static Case unassignUser(Case deskCase, long caseId) {
        deskCase.setId(caseId);
        CaseLinks caseLinks = deskCase.getLinks();
        caseLinks.setAssignedUser(new Link());
        deskCase.setLinks(caseLinks);
        deskCase.setAssignedUser(null);
        return deskCase;
    }

    public static Case unassignUser(long caseId) {
        return unassignUser(new Case(), caseId);
    }

    /**
     * The user's self link goes into the links and the user object is embedded, keeping both in
     * step.
     */
    public static Case assignUser(Case deskCase, long caseId, @NonNull User user) {
        CaseLinks caseLinks = deskCase.getLinks();
        caseLinks.setAssignedUser(user.getSelfLink());
        deskCase.setLinks(caseLinks);
        deskCase.setId(caseId);
        deskCase.setAssignedUser(user);
        return deskCase;
    }

    public static Case assignUser(long caseId, @NonNull User user) {
        return assignUser(new Case(), caseId, user);
    }

    public static Case updatePriority(Case deskCase, long caseId, int priority) {
        deskCase.setId(caseId);
        // Priority is stored as a decimal string, so 5 becomes "5".
        deskCase.setPriority(Integer.toString(priority));
        return deskCase;
    }

    public static Case updatePriority(long caseId, int priority) {
        return updatePriority(new Case(), caseId, priority);
    }

    public static Case updateStatus(Case deskCase, long caseId, CaseStatus status) {
        deskCase.setId(caseId);
        deskCase.setStatus(status);
        return deskCase;
    }

    public static Case updateStatus(long caseId, CaseStatus status) {
        return updateStatus(new Case(), caseId, status);
    }

    public static Case replaceLabels(Case deskCase, long caseId, @NotNull String[] labels, @NotNull List<Label> siteLabels) {
        // With an empty site label list nothing is set, not even the id, and the case comes back
        // unchanged.
        if (siteLabels.size() >= 1) {
            deskCase.setId(caseId);
            deskCase.setLabelAction(LabelAction.REPLACE);
            deskCase.setLabels(labels);

            // Maps label names to ids; if two site labels share a name, the last one's id wins.
            Map<String, Long> labelMap = new HashMap<>();
            for (Label label : siteLabels) {
                labelMap.put(label.getName(), label.getId());
            }

            long[] labelIds = new long[deskCase.getLabels().length];
            for (int i = 0; i < deskCase.getLabels().length; i++) {
                String s = deskCase.getLabels()[i];
                // Every label name must appear in siteLabels: an unknown name yields null from the
                // map, and unboxing it to long throws NullPointerException. Ids keep the same
                // order as the names.
                labelIds[i] = labelMap.get(s);
            }
            deskCase.setLabelIds(labelIds);
        }
        return deskCase;
    }

    public static Case replaceLabels(long caseId, @NotNull String[] labels, @NotNull List<Label> siteLabels) {
        return replaceLabels(new Case(), caseId, labels, siteLabels);
    }

    public static Case setMacro(Case deskCase, Macro macro) {
        CaseLinks caseLinks = deskCase.getLinks();
        // Replaces the macro links with a one-element array holding this macro's link; the id is
        // not set here.
        caseLinks.setMacros(new Link[]{macro.getSelfLink()});
        deskCase.setLinks(caseLinks);
        return deskCase;
    }

    public static Case setCustomField(Case deskCase, long caseId, Map<String, String> customFields, String fieldName, String value) {
        deskCase.setId(caseId);
        // The map is copied before the new field is added, so the caller's map is not modified.
        deskCase.setCustomFields(new HashMap<>(customFields));
        deskCase.setCustomField(fieldName, value);
        return deskCase;
    }

    public static Case setCustomField(long caseId, Map<String, String> customFields, String fieldName, String value) {
        return setCustomField(new Case(), caseId, customFields, fieldName, value);
    }

    /**
     * Starts a new case with the placeholder subject and an outgoing draft message; no id is set.
     */
    public static Case create(Context context, CaseType type, Customer customer) {
        Case deskCase = new Case();
        deskCase.setSubject(context.getString(R.string.no_subject));
        deskCase.setType(type);

        final Message message = new Message();
        message.setStatus(MessageStatus.DRAFT);
        message.setDirection(MessageDirection.OUT);
        // Only email cases get a recipient, the customer's first email, and a message subject.
        if (CaseType.EMAIL.equals(type)) {
            message.setTo(customer.getFirstEmail());
            message.setSubject(context.getString(R.string.no_subject));
        }
        deskCase.setMessage(message);
        return deskCase;
    }

    public static Case setSubject(Case deskCase, String subject) {
        deskCase.setSubject(subject);
        return deskCase;
    }

    public static Case setDescription(Case deskCase, String description) {
        deskCase.setDescription(description);
        return deskCase;
    }

    public static int getInteractionCount(@Nullable Case aCase) {
        if (aCase == null) {
            // A null case counts as zero interactions.
            return 0;
        }

        final Link repliesLink = aCase.getLinks().getReplies();
        int interactionCount = 0;

        if (CaseType.CHAT == aCase.getType()) {
            // For chats, only messages from users are counted, not the total replies count.
            interactionCount += repliesLink.getUserMessagesCount();
        } else if (CaseType.PHONE == aCase.getType()) { // ignore call events for the interaction count
            // A phone case with 4 replies counts 3; a replies count of 0 gives -1 before the
            // embedded-message adjustment.
            interactionCount += repliesLink.getCount() - 1;
        } else {
            interactionCount += repliesLink.getCount();
        }

        // The case's embedded message doesn't always count as a Reply.
        // Account for this by checking if we should add 1 to the count.
        final Message embeddedMessage = aCase.getEmbeddedMessage();
        // Adds one for an embedded message unless it is a draft or a community question. For
        // example, an email case with 2 replies and a non-draft embedded message counts 3.
        if (embeddedMessage != null && Message.MessageType.DRAFT != embeddedMessage.getMessageType()
                && !"community_question".equals(embeddedMessage.getSelfLink().getClassName())) {
            interactionCount++;
        }

        return interactionCount;
    }

}
