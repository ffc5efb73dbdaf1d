/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

public class OutboundMailbox implements Serializable {

    private long id;
    private String fromEmail;
    private boolean enabled;

    public long getId() {
        return id;
    }

    public String getFromEmail() {
        return fromEmail;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public Link getSelfLink() {
        return new Link("/api/v2/mailboxes/outbound/" + id, "outbound_mailbox");
    }
}
