/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * What a case read embeds: the objects its links point at, as far as they were asked for.
 */
public class CaseEmbedded implements Serializable {

    private Customer customer;
    private User assignedUser;
    private Group assignedGroup;
    private User lockedBy;
    private Message message;
    private Message draft;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public User getAssignedUser() {
        return assignedUser;
    }

    public void setAssignedUser(User assignedUser) {
        this.assignedUser = assignedUser;
    }

    public Group getAssignedGroup() {
        return assignedGroup;
    }

    public void setAssignedGroup(Group assignedGroup) {
        this.assignedGroup = assignedGroup;
    }

    public User getLockedBy() {
        return lockedBy;
    }

    public void setLockedBy(User lockedBy) {
        this.lockedBy = lockedBy;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Message getDraft() {
        return draft;
    }

    public void setDraft(Message draft) {
        this.draft = draft;
    }
}
