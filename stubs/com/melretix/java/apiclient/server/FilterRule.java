/* Stands in for the maker's helpdesk server, which the API client library (com.melretix.java.apiclient) talks to: an in-memory server per site. */
package com.melretix.java.apiclient.server;

import com.melretix.java.apiclient.model.Case;
import com.melretix.java.apiclient.model.CaseStatus;
import com.melretix.java.apiclient.model.CaseType;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Which cases a filter lists. Each part that is set must hold: the status is one of statuses; the
 * channel one of channels; the assigned user is "me" (the user viewing), "none" or anyone (unset);
 * the assigned group is "mine" (one of the viewer's groups), "none" or any; the case has one of the
 * labels.
 */
public class FilterRule {

    List<CaseStatus> statuses;
    List<CaseType> channels;
    String assignedUser;
    String assignedGroup;
    List<String> labels;

    boolean matches(Case aCase, long viewerId, Collection<Long> viewerGroupIds) {
        if (statuses != null && !statuses.contains(aCase.getStatus())) {
            return false;
        }
        if (channels != null && !channels.contains(aCase.getType())) {
            return false;
        }
        long userId = aCase.getAssignedUserId();
        if ("me".equals(assignedUser) && userId != viewerId || "none".equals(assignedUser) && userId != 0) {
            return false;
        }
        long groupId = aCase.getAssignedGroupId();
        if ("mine".equals(assignedGroup) && !viewerGroupIds.contains(groupId) || "none".equals(assignedGroup) && groupId != 0) {
            return false;
        }
        if (labels != null) {
            List<String> caseLabels = aCase.getLabels() == null ? null : Arrays.asList(aCase.getLabels());
            if (caseLabels == null || labels.stream().noneMatch(caseLabels::contains)) {
                return false;
            }
        }
        return true;
    }
}
