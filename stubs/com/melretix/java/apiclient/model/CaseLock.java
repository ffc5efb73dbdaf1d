/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;
import java.util.Date;

/**
 * The body of a lock change: locked until a time by a user, or unlocked (both null).
 */
public class CaseLock implements Serializable {

    private Date lockedUntil;
    private Link lockedBy;

    private CaseLock(Date lockedUntil, Link lockedBy) {
        this.lockedUntil = lockedUntil;
        this.lockedBy = lockedBy;
    }

    public static CaseLock lock(Date lockedUntil, Link lockedBy) {
        return new CaseLock(lockedUntil, lockedBy);
    }

    public static CaseLock unlock() {
        return new CaseLock(null, null);
    }

    public Date getLockedUntil() {
        return lockedUntil;
    }

    public Link getLockedBy() {
        return lockedBy;
    }
}
