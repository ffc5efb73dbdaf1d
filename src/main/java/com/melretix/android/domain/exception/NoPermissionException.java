/*
 * Unchecked exception with no message or cause; its type alone carries the meaning.
 */
package com.melretix.android.domain.exception;

/**
 * The signed-in user may not do what was asked (HTTP 403, or a missing permission).
 */
public class NoPermissionException extends RuntimeException {

    public NoPermissionException() {
        super();
    }

}
