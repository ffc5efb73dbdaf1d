/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * A case's links. In an update, a null link is left as it is and a link without url clears it.
 */
public class CaseLinks implements Serializable {

    private Link customer;
    private Link assignedUser;
    private Link assignedGroup;
    private Link lockedBy;
    private Link replies;
    private Link[] macros;

    public Link getCustomer() {
        return customer;
    }

    public void setCustomer(Link customer) {
        this.customer = customer;
    }

    public Link getAssignedUser() {
        return assignedUser;
    }

    public void setAssignedUser(Link assignedUser) {
        this.assignedUser = assignedUser;
    }

    public Link getAssignedGroup() {
        return assignedGroup;
    }

    public void setAssignedGroup(Link assignedGroup) {
        this.assignedGroup = assignedGroup;
    }

    public Link getLockedBy() {
        return lockedBy;
    }

    public void setLockedBy(Link lockedBy) {
        this.lockedBy = lockedBy;
    }

    public Link getReplies() {
        return replies;
    }

    public void setReplies(Link replies) {
        this.replies = replies;
    }

    /**
     * Macros to apply (or preview) in an update.
     */
    public Link[] getMacros() {
        return macros;
    }

    public void setMacros(Link[] macros) {
        this.macros = macros;
    }
}
