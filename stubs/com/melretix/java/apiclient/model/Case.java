/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * A case. Read from the server it has every field; built by the app for a create or an update it
 * holds only the fields to change (the others stay null).
 */
public class Case implements Serializable {

    private long id;
    private String subject;
    private String blurb;
    private String description;
    private String priority;
    private CaseStatus status;
    private CaseType type;
    private String[] labels;
    private long[] labelIds;
    private LabelAction labelAction;
    private HashMap<String, String> customFields;
    private Date createdAt;
    private Date updatedAt;
    private Date lockedUntil;
    private Message message;
    private CaseLinks links = new CaseLinks();
    private CaseEmbedded embedded = new CaseEmbedded();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBlurb() {
        return blurb;
    }

    public void setBlurb(String blurb) {
        this.blurb = blurb;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public CaseStatus getStatus() {
        return status;
    }

    public void setStatus(CaseStatus status) {
        this.status = status;
    }

    public CaseType getType() {
        return type;
    }

    public void setType(CaseType type) {
        this.type = type;
    }

    public String[] getLabels() {
        return labels;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    public long[] getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(long[] labelIds) {
        this.labelIds = labelIds;
    }

    public LabelAction getLabelAction() {
        return labelAction;
    }

    public void setLabelAction(LabelAction labelAction) {
        this.labelAction = labelAction;
    }

    public HashMap<String, String> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(HashMap<String, String> customFields) {
        this.customFields = customFields;
    }

    public void setCustomField(String name, String value) {
        if (customFields == null) {
            customFields = new HashMap<>();
        }
        customFields.put(name, value);
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Date getLockedUntil() {
        return lockedUntil;
    }

    public void setLockedUntil(Date lockedUntil) {
        this.lockedUntil = lockedUntil;
    }

    /**
     * The first message, sent along when a case is created.
     */
    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public CaseLinks getLinks() {
        return links;
    }

    public void setLinks(CaseLinks links) {
        this.links = links;
    }

    public CaseEmbedded getEmbedded() {
        return embedded;
    }

    public void setEmbedded(CaseEmbedded embedded) {
        this.embedded = embedded;
    }

    public Customer getCustomer() {
        return embedded == null ? null : embedded.getCustomer();
    }

    public long getCustomerId() {
        return links == null || links.getCustomer() == null ? 0 : links.getCustomer().getLinkId();
    }

    public User getAssignedUser() {
        return embedded == null ? null : embedded.getAssignedUser();
    }

    public void setAssignedUser(User assignedUser) {
        embedded.setAssignedUser(assignedUser);
    }

    public long getAssignedUserId() {
        return links == null || links.getAssignedUser() == null ? 0 : links.getAssignedUser().getLinkId();
    }

    /**
     * Name of the assigned user, when embedded.
     */
    public String getAgentName() {
        return getAssignedUser() == null ? null : getAssignedUser().getName();
    }

    public Group getAssignedGroup() {
        return embedded == null ? null : embedded.getAssignedGroup();
    }

    public void setAssignedGroup(Group assignedGroup) {
        embedded.setAssignedGroup(assignedGroup);
    }

    public long getAssignedGroupId() {
        return links == null || links.getAssignedGroup() == null ? 0 : links.getAssignedGroup().getLinkId();
    }

    /**
     * Name of the assigned group, when embedded.
     */
    public String getGroupName() {
        return getAssignedGroup() == null ? null : getAssignedGroup().getName();
    }

    /**
     * The user holding the case's lock, when embedded.
     */
    public User getLockedBy() {
        return embedded == null ? null : embedded.getLockedBy();
    }

    public Message getEmbeddedDraft() {
        return embedded == null ? null : embedded.getDraft();
    }

    public Message getEmbeddedMessage() {
        return embedded == null ? null : embedded.getMessage();
    }

    /**
     * The same case when the ids are, as the app finds a case again among loaded ones.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Case && ((Case) other).getId() == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
