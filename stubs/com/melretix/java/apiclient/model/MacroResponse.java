/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * What a macro preview gives: the case as the macro would leave it, and the reply it would write.
 */
public class MacroResponse implements Serializable {

    private Case aCase;
    private Message reply;

    public MacroResponse(Case aCase, Message reply) {
        this.aCase = aCase;
        this.reply = reply;
    }

    public Case getCase() {
        return aCase;
    }

    public Message getReply() {
        return reply;
    }
}
