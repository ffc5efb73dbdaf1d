/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A message of a case: its first message, a reply, a note or a draft. The kind comes from the class
 * name of its self link.
 */
public class Message implements Serializable {

    public enum MessageType {
        MESSAGE, REPLY, NOTE, DRAFT
    }

    private long id;
    private String subject;
    private String body;
    private String to;
    private String from;
    private String cc;
    private String bcc;
    private String type;
    private String eventType;
    private String isBestAnswer;
    private MessageStatus status;
    private MessageDirection direction;
    private Date createdAt;
    private Date updatedAt;
    private MessageLinks links = new MessageLinks();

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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getBcc() {
        return bcc;
    }

    public void setBcc(String bcc) {
        this.bcc = bcc;
    }

    /**
     * How a Twitter reply goes out: "mention" or "dm".
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Set on the events of a chat (joined, left...), null on what was said.
     */
    public String getEventType() {
        return eventType;
    }

    public String getIsBestAnswer() {
        return isBestAnswer;
    }

    public void setIsBestAnswer(String isBestAnswer) {
        this.isBestAnswer = isBestAnswer;
    }

    public boolean getIsBestAnswerBoolean() {
        return Boolean.parseBoolean(isBestAnswer);
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    /**
     * The status a reply goes out with on a case of this type: a call log is sent as it is
     * written, the others wait to be delivered.
     */
    public void setOutgoingStatus(CaseType caseType) {
        this.status = CaseType.PHONE == caseType ? MessageStatus.SENT : MessageStatus.PENDING;
    }

    public MessageDirection getDirection() {
        return direction;
    }

    public void setDirection(MessageDirection direction) {
        this.direction = direction;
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

    public MessageLinks getLinks() {
        return links;
    }

    public void setLinks(MessageLinks links) {
        this.links = links;
    }

    public Link getSelfLink() {
        return orEmpty(links == null ? null : links.getSelf());
    }

    public long getSelfLinkId() {
        return getSelfLink().getLinkId();
    }

    public String getClassName() {
        return getSelfLink().getClassName();
    }

    public Link getSentByLink() {
        return orEmpty(links == null ? null : links.getSentBy());
    }

    public Link getEnteredByLink() {
        return orEmpty(links == null ? null : links.getEnteredBy());
    }

    public Link getCreatedByLink() {
        return orEmpty(links == null ? null : links.getCreatedBy());
    }

    public Link getUserLink() {
        return orEmpty(links == null ? null : links.getUser());
    }

    public long getOutboundMailboxId() {
        return links == null || links.getOutboundMailbox() == null ? 0 : links.getOutboundMailbox().getLinkId();
    }

    public boolean isReply() {
        return "reply".equals(getClassName());
    }

    public MessageType getMessageType() {
        if (MessageStatus.DRAFT == status) {
            return MessageType.DRAFT;
        }
        String className = getClassName();
        if ("note".equals(className)) {
            return MessageType.NOTE;
        }
        if ("reply".equals(className)) {
            return MessageType.REPLY;
        }
        return MessageType.MESSAGE;
    }

    private static Link orEmpty(Link link) {
        return link == null ? new Link() : link;
    }

    /**
     * The same message when the ids are, as the app finds a message again among loaded ones.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Message && ((Message) other).getId() == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
