/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * A Twitter account of the site that replies go out from. canDirectMessage tells whether it can
 * send a direct message to the Twitter user it was listed for.
 */
public class TwitterAccount implements Serializable {

    private long id;
    private String handle;
    private boolean enabled;
    private boolean canDirectMessage;

    public long getId() {
        return id;
    }

    public String getHandle() {
        return handle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCanDirectMessage() {
        return canDirectMessage;
    }

    public void setCanDirectMessage(boolean canDirectMessage) {
        this.canDirectMessage = canDirectMessage;
    }

    public TwitterAccountLinks getLinks() {
        return new TwitterAccountLinks(new Link("/api/v2/twitter_accounts/" + id, "twitter_account"));
    }
}
