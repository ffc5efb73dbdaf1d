/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

/**
 * DRAFT until sent; PENDING while an outgoing message waits to go out; SENT once it has; RECEIVED
 * for what came in.
 */
public enum MessageStatus {
    DRAFT, PENDING, SENT, RECEIVED
}
