/*
 * Represents a single pending case-field edit as an immutable value whose action says which of the
 * other fields mean something. Each static factory sets its action and fills only its own fields,
 * leaving the other objects null, agentBelongs false and priority 0. A reader therefore checks
 * action before reading anything else, since a default 0 or false looks like a real value.
 */
package com.melretix.android.presentation.event;

import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.Group;
import com.melretix.java.apiclient.model.User;

/**
 * A change of one case field chosen on a selection screen that is not applied at once; the case
 * details screen applies it to the case it is editing. Only the fields of the given action are
 * set.
 */
public class CaseFieldEvent {

    public enum Action {
        ASSIGN_GROUP,
        UNASSIGN_GROUP,
        ASSIGN_USER,
        UNASSIGN_USER,
        UPDATE_PRIORITY,
        UPDATE_CASE_STATUS,
        REPLACE_LABELS
    }

    public final Action action;
    public final Group group;
    /**
     * Set only by assignGroup; for every other action it is false, which cannot be told apart from
     * a real false without checking action.
     */
    public final boolean agentBelongs;
    public final User user;
    public final int priority;
    public final CaseStatus status;
    /**
     * The array passed to replaceLabels is stored as it is, not copied, so later changes the
     * caller makes to it show through here.
     */
    public final String[] labels;

    private CaseFieldEvent(Action action, Group group, boolean agentBelongs, User user,
                           int priority, CaseStatus status, String[] labels) {
        this.action = action;
        this.group = group;
        this.agentBelongs = agentBelongs;
        this.user = user;
        this.priority = priority;
        this.status = status;
        this.labels = labels;
    }

    public static CaseFieldEvent assignGroup(Group group, boolean agentBelongs) {
        return new CaseFieldEvent(Action.ASSIGN_GROUP, group, agentBelongs, null, 0, null, null);
    }

    /**
     * The unassign actions carry no data at all; the action alone says that the field is to be
     * cleared.
     */
    public static CaseFieldEvent unassignGroup() {
        return new CaseFieldEvent(Action.UNASSIGN_GROUP, null, false, null, 0, null, null);
    }

    public static CaseFieldEvent assignUser(User user) {
        return new CaseFieldEvent(Action.ASSIGN_USER, null, false, user, 0, null, null);
    }

    public static CaseFieldEvent unassignUser() {
        return new CaseFieldEvent(Action.UNASSIGN_USER, null, false, null, 0, null, null);
    }

    public static CaseFieldEvent updatePriority(int priority) {
        return new CaseFieldEvent(Action.UPDATE_PRIORITY, null, false, null, priority, null, null);
    }

    public static CaseFieldEvent updateCaseStatus(CaseStatus status) {
        return new CaseFieldEvent(Action.UPDATE_CASE_STATUS, null, false, null, 0, status, null);
    }

    public static CaseFieldEvent replaceLabels(String[] labels) {
        return new CaseFieldEvent(Action.REPLACE_LABELS, null, false, null, 0, null, labels);
    }
}
