/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * A message's links: itself, who sent, entered, created it or is its user, and the mailbox or
 * Twitter account it goes out through.
 */
public class MessageLinks implements Serializable {

    private Link self;
    private Link sentBy;
    private Link enteredBy;
    private Link createdBy;
    private Link user;
    private Link outboundMailbox;
    private Link twitterAccount;

    public MessageLinks() {
    }

    /**
     * A copy of other's links, which can be changed without changing other.
     */
    public MessageLinks(MessageLinks other) {
        self = other.self;
        sentBy = other.sentBy;
        enteredBy = other.enteredBy;
        createdBy = other.createdBy;
        user = other.user;
        outboundMailbox = other.outboundMailbox;
        twitterAccount = other.twitterAccount;
    }

    public Link getSelf() {
        return self;
    }

    public void setSelf(Link self) {
        this.self = self;
    }

    public Link getSentBy() {
        return sentBy;
    }

    public void setSentBy(Link sentBy) {
        this.sentBy = sentBy;
    }

    public Link getEnteredBy() {
        return enteredBy;
    }

    public void setEnteredBy(Link enteredBy) {
        this.enteredBy = enteredBy;
    }

    public Link getCreatedBy() {
        return createdBy;
    }

    public Link getUser() {
        return user;
    }

    public void setUser(Link user) {
        this.user = user;
    }

    public Link getOutboundMailbox() {
        return outboundMailbox;
    }

    public void setOutboundMailbox(Link outboundMailbox) {
        this.outboundMailbox = outboundMailbox;
    }

    public Link getTwitterAccount() {
        return twitterAccount;
    }

    public void setTwitterAccount(Link twitterAccount) {
        this.twitterAccount = twitterAccount;
    }
}
